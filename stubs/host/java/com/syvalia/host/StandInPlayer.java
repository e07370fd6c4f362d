// Stand-in for the game server's player record: the one player the stand-in server keeps.
package com.syvalia.host;

import com.syvalia.protobuf.MailMessage;
import com.syvalia.protobuf.WarMessage;

public class StandInPlayer {
	static final int PARTITIONS = 4;

	public String name = "Player";
	public int id = 1;
	public int partition = 1;
	public int x = 100;
	public int y = 120;
	public long normalMails;
	public long reportMails;

	WarMessage.UserData userData() {
		return WarMessage.UserData.newBuilder().setName(name).setId(id).setIsNameChanged(false)
				.setPartition(partition).setX(x).setY(y)
				.setMailInfo(MailMessage.MailInfo.newBuilder().setNormalMailCount(normalMails).setReportMailCount(reportMails).build())
				.build();
	}
}
