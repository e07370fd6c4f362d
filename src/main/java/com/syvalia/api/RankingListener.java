/*
 * Typed callback that receives either a ranking list or an onEmpty call.
 */
package com.syvalia.api;

import java.util.List;

public interface RankingListener<T> {

	void onRanking(List<T> ranking);
	
	void onEmpty();

}
