/*
 * Caches the four TextViews of one news_row so NewsAdapter can rebind it without new lookups.
 */
package unnamed;

import android.widget.TextView;

class NewsViewHolder {
	
	public TextView titleView;
	
	//浏览次数
	public TextView scanTimesView;
	
	//新闻来源
	public TextView fromView;
	
	//新闻的添加时间
	public TextView addTimeView;
	
	

}
