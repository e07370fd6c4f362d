/*
 * Four mail tabs, plus the compose page and single-mail reader.
 */
package com.syvalia.android;

public enum MailPage {
    inbox, reports, starred, sent, compose, read_one
}
