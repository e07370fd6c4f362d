package com.syvalia.chat.data;

import com.syvalia.protobuf.MailMessage;

/**
 * The enabled flags default to true, and update() never changes them; it sets only the counts.
 * The pending flags ask the mail view to reload a tab; the other flags record local changes.
 */
public final class MailCounter {
   public boolean normalEnabled = true;
   public boolean reportEnabled = true;
   public boolean pushEnabled = true;
   public boolean rewardEnabled = true;
   public long unreadMailCount;
   public long unreadReportCount;
   public boolean inboxPending = true;
   public boolean reportPending = true;
   public boolean starredPending = true;
   public boolean sentPending = true;
   public boolean changed;
   public boolean sentChanged;
   public boolean normalMailDeleted;
   public boolean reportMailDeleted;

   public final void update(MailMessage.MailInfo info) {
      this.unreadMailCount = info.getNormalMailCount();
      this.unreadReportCount = info.getReportMailCount();
   }
}
