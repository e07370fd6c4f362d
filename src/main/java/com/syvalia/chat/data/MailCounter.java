package com.syvalia.chat.data;

import com.syvalia.protobuf.MailMessage;

/**
 * The enabled flags default to true, and update() never changes them; it sets only the counts.
 */
public final class MailCounter {
   public boolean normalEnabled = true;
   public boolean reportEnabled = true;
   public boolean pushEnabled = true;
   public boolean rewardEnabled = true;
   public long normalMailCount;
   public long reportMailCount;

   public final void update(MailMessage.MailInfo i) {
      this.normalMailCount = i.getNormalMailCount();
      this.reportMailCount = i.getReportMailCount();
   }
}
