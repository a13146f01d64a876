/*
 * Holds the name TextView of one member_row, cached in the row's tag by MemberAdapter.
 */
package unnamed;

import android.widget.TextView;

class MemberViewHolder{
	
	final MemberAdapter adapter;
	
	TextView nameView;
	
	MemberViewHolder(MemberAdapter adapter){
		this.adapter = adapter;
	}
	
}
