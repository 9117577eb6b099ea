/*
 * Binds MyDataHolder values into group_list_row views for a ListView. The adapter keeps the very
 * List reference it is given, so getCount and getView read the caller's list, and the caller must
 * call notifyDataSetChanged after changing it. getView inflates a row only when no recycled view
 * is offered, caching its four child views in a ViewHolder stored as the view's tag, so recycled
 * rows skip the lookups.
 */
package com.zennora.breaker.password.prank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class GroupAdapter extends ArrayAdapter<MyDataHolder> {

	private Context mContext;
	public List<MyDataHolder> data;
	int rowId;
	boolean isPicker;

	public GroupAdapter(Context context, int resource, List<MyDataHolder> objects) {
		super(context, resource, objects);

		this.mContext = context;
		this.data = objects;
		this.rowId = resource;
		isPicker = true;

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public MyDataHolder getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; the click handler in ScanAndHackWifi works from the row position
		// instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.group_list_row, null);
			holder.tvConnectionName = convertView.findViewById(R.id.tv_connection_name);
			holder.tvStrength = convertView.findViewById(R.id.tv_strenth);
			holder.tvStatus= convertView.findViewById(R.id.tv_status);
			holder.ivWifiStrangth = convertView.findViewById(R.id.wifi_strength);

			convertView.setTag(holder);
		} else {
			// A recycled view always carries the ViewHolder set when it was first inflated, so the
			// cast holds.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvConnectionName.setText(data.get(position).getConnectionName());
		holder.tvStrength.setText(data.get(position).getStrength());
		holder.tvStatus.setText(data.get(position).getStatus());
		// getWifiStrength holds a drawable resource id, not a signal value.
		holder.ivWifiStrangth.setImageResource(data.get(position).getWifiStrength());

		return convertView;
	}

	static class ViewHolder {
		TextView tvConnectionName;
		TextView tvStrength;
		TextView tvStatus;
		ImageView ivWifiStrangth;
	}

	public void setListState(boolean state) {

		this.isPicker = state;
	}



}
