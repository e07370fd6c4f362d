/*
 * Sends VIP purchase, gift and VIP-training requests, then updates GameState.vip and logs the
 * action to Analytics without waiting for a reply. Every request goes through sendVipRequest,
 * which wraps the VipActionRequest in a Msg for RequestSender under "VipApis".
 */
package com.syvalia.api;

import com.syvalia.util.Analytics;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.VipMessage;
import com.syvalia.protobuf.WarMessage;

/**
 * 购买VIP、使用VIP特权等请求接口
 */
public final class VipApi {
	/**
	 * 购买VIP
	 * @param title VIP等级
	 * @param days 购买天数
	 */
	public final void buyVip(VipMessage.VipTitle title, int days) {
		sendVipRequest(VipMessage.VipActionRequest.newBuilder()
				.setActionType(VipMessage.VipActionType.buyVip)
				.setTitle(title)
				.setDays(days));
		
		// Only a one-day purchase triggers the one-day hook; any other day count skips it.
		if (1 == days) {
			GameState.vip.onOneDayVipBought();
		}
		
		Analytics.logVipPurchase(title, days);
		
		// Total time is in milliseconds, and the long literals keep the product out of int range:
		// 30 days gives 30*1000*3600*24 = 2592000000, above the int maximum.
		final VipMessage.VipEvent vipEvent = VipMessage.VipEvent.newBuilder()
				.setBeginTime(GameState.currentTime())
				.setTitle(title)
				.setTotalTime(days * 1000L * 3600L * 24L)
				.build();
		GameState.vip.setVipEvent(vipEvent);
	}
	
	/**
	 * 领取VIP礼包
	 */
	public final void getVipGift() {
		sendVipRequest(VipMessage.VipActionRequest.newBuilder()
				.setActionType(VipMessage.VipActionType.getVipGift));
		GameState.vip.markGiftClaimed();
		
		Analytics.logVipAction(GameState.vip.getCurrentTitle(), "useVipGift");
	}
	
	/**
	 * 使用VIP军队训练
	 */
	public final void trainWithVip() {
		sendVipRequest(VipMessage.VipActionRequest.newBuilder().setActionType(VipMessage.VipActionType.doVipTrain));
		GameState.vip.markVipTrainUsed();
		
		Analytics.logVipAction(GameState.vip.getCurrentTitle(), "useVipArmy");
	}
	
	private static void sendVipRequest(VipMessage.VipActionRequest.Builder vipBuilder) {
		RequestSender.send("VipApis", WarMessage.Msg.newBuilder().setExtension(WarMessage.vipActionRequest, vipBuilder.build()).build());
	}
}
