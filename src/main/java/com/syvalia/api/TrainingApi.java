/*
 * Sends troop and trap training actions to the server and updates local GameState right away with
 * the expected outcome. Each method builds a TrainActionRequest, wraps it in a Msg, and passes it
 * to RequestSender under the action name "TrainingApis". Every request carries the trap flag to
 * say whether traps or troops are meant. Starting a batch, and finishing one before starting the
 * next, also builds a local TrainingEvent stamped with the current game time.
 */
package com.syvalia.api;

import com.syvalia.util.Analytics;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.MilitaryMessage;
import com.syvalia.protobuf.WarMessage;

/**
 * 训练部队、陷阱的请求接口
 */
public final class TrainingApi {
	/**
	 * 开始训练
	 * @param type 兵种类型
	 * @param amount 总数量
	 * @param total 总时长，单位：秒
	 */
	public final void startTraining(int type, long amount, boolean trap, long total) {
		// Only type, amount and the trap flag are sent; the duration total is kept only in the
		// local event.
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.train)
				.setTroopType(type)
				.setAmount(amount)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		// Total is given in seconds and stored in milliseconds, so a total of 30 becomes 30000.
		final MilitaryMessage.TrainingEvent event = MilitaryMessage.TrainingEvent.newBuilder()
				.setBeginTimeStamp(GameState.currentTime())
				.setAmount(amount)
				.setTroopType(type)
				.setTotalTime(total * 1000) // 更新为毫秒
				.build();
		
		// The request goes out before local state changes, and with no callback or custom handler
		// the reply does not correct local state here.
		RequestSender.send("TrainingApis", msg);
		
		// The trap flag chooses which training slot, trap or troop, receives the event.
		if (trap) {
			GameState.military.setTrapTraining(event);
		} else {
			GameState.military.setTroopTraining(event);
		}
	}
	
	/**
	 * 遣散部队
	 * @param type 兵种类型
	 * @param amount 总数
	 */
	public final void dismissTroops(int type, long amount, boolean trap) {
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.dismissTroop)
				.setTroopType(type)
				.setAmount(amount)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		// Dismissal lowers the local count by passing the negated amount: dismissing 5 calls
		// addTroops(type, -5, trap).
		GameState.military.addTroops(type, -amount, trap);
	}
	
	/**
	 * 直接训练
	 * @param type 兵种类型
	 * @param amount 总数
	 */
	public final void instantTrain(int type, long amount, boolean trap) {
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.instantTrain)
				.setTroopType(type)
				.setAmount(amount)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		// Instant training adds the full amount locally at once and stores no training event.
		GameState.military.addTroops(type, amount, trap);
	}
	
	/**
	 * 完成训练
	 */
	public final void finishTrain(boolean trap) {
		// Only the action type and trap flag are set; no troop type or amount is sent for
		// finishing.
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.finishTrain)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		GameState.military.finishTraining(trap);
	}
	
	/**
	 * 完成上批次部队，并开始新的训练
	 * @param type 兵种类型
	 * @param amount 数量
	 * @param total 总时长，单位：秒
	 */
	public final void finishLastAndTrainNew(int type, long amount, boolean trap, long total) {
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.finishLastAndTrainNew)
				.setTroopType(type)
				.setAmount(amount)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		final MilitaryMessage.TrainingEvent event = MilitaryMessage.TrainingEvent.newBuilder()
				.setBeginTimeStamp(GameState.currentTime())
				.setAmount(amount)
				.setTroopType(type)
				.setTotalTime(total * 1000) // 更新为毫秒
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		// The old batch is finished locally first, then the new event is stored in the slot chosen
		// by trap, mirroring the combined request.
		GameState.military.finishTraining(trap);
		
		if (trap) {
			GameState.military.setTrapTraining(event);
		} else {
			GameState.military.setTroopTraining(event);
		}
	}
	
	/**
	 * 取消训练
	 */
	public final void cancelTrain(boolean trap) {
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.cancelTrain)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		GameState.military.cancelTraining(trap);
	}
	
	/**
	 * 训练加速<br>
	 * 使用训练加速道具<br>
	 * @param trap 是否训练陷阱
	 * @param speedUpItemID 训练加速道具ID
	 */
	public final void speedUpTraining(boolean trap, int speedUpItemID) {
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.trainingSpeedUp)
				.setIsTrap(trap)
				.setSpeedUpItemId(speedUpItemID);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		// The item is consumed and its use logged under "Training", but the remaining training
		// time is not changed locally here.
		GameState.items.consumeItem(speedUpItemID);
		
		Analytics.logItemUse("Training", speedUpItemID);
	}
	
	/**
	 * 发送normalizeTrain请求，并清除本地的训练状态
	 */
	public final void normalizeTrain(boolean trap) {
		final MilitaryMessage.TrainActionRequest.Builder builder = MilitaryMessage.TrainActionRequest.newBuilder()
				.setTrainActionType(MilitaryMessage.TrainActionType.normalizeTrain)
				.setIsTrap(trap);
		
		final WarMessage.Msg msg = WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.trainActionRequest, builder.build())
				.build();
		
		RequestSender.send("TrainingApis", msg);
		
		// Local state is cleared with the same cancelTraining call that cancelTrain uses, so both
		// leave the training slot alike.
		GameState.military.cancelTraining(trap);
	}
}
