/*
 * Fills an AdapterView with one row per StatsItemBean and reuses rows through a ViewHolder kept as
 * each row view's tag. The isTV flag is fixed at construction and picks one of two row layouts, so
 * both layouts must contain the same nine TextView ids. getView binds each bean's fields to its
 * TextViews and formats the fraction-lost value as a percentage.
 */
package com.selbemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selbemex.R;
import com.selbemex.entities.StatsItemBean;

import java.text.DecimalFormat;
import java.util.List;

public class StatsAdapter extends BaseAdapter {
    public LayoutInflater mInflater;

    /**
     * Held by reference, not copied. The adapter reads it live, so call notifyDataSetChanged after
     * changing the list.
     */
    public List<StatsItemBean> statsItemBeans;

    public DecimalFormat df;
    public boolean isTV;

    public StatsAdapter(Context context, List<StatsItemBean> statsItemBeans, boolean isTV) {
        this.mInflater = LayoutInflater.from(context);
        // The % suffix multiplies by 100, and #.## keeps at most two decimals: 0.0525 shows as
        // 5.25% and 0.1 as 10%.
        df = new DecimalFormat("#.##%");

        this.statsItemBeans = statsItemBeans;
        this.isTV = isTV;
    }

    @Override
    public int getCount() {
        return statsItemBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing for positions past the end, including when the list is
        // empty.
        return statsItemBeans.size() > 0 && position < statsItemBeans.size() ? statsItemBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A new row is inflated and its nine lookups are done once. A recycled row reuses the
        // holder stored in its tag.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            if (this.isTV) {
                convertView = mInflater.inflate(R.layout.layout_stats_item_tv, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.layout_stats_item, parent, false);
            }
            viewHolder.tvTerminal = convertView.findViewById(R.id.tv_terminal);
            viewHolder.tvChanel = convertView.findViewById(R.id.tv_chanel);
            viewHolder.tvCodec = convertView.findViewById(R.id.tv_codec);
            viewHolder.tvResolution = convertView.findViewById(R.id.tv_resolution);
            viewHolder.tvFrameRate = convertView.findViewById(R.id.tv_frame_rate);
            viewHolder.tvBitRate = convertView.findViewById(R.id.tv_bit_rate);
            viewHolder.tvJitter = convertView.findViewById(R.id.tv_jitter);
            viewHolder.tvPacketsLost = convertView.findViewById(R.id.tv_packets_lost);
            viewHolder.tvFractionLost = convertView.findViewById(R.id.tv_fraction_lost);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When the position is out of range, the row is returned with whatever text it held
        // before.
        if (statsItemBeans.size() > 0 && position < statsItemBeans.size()) {
            final StatsItemBean statsItemBean = statsItemBeans.get(position);
            viewHolder.tvTerminal.setText(statsItemBean.getTerminal());
            viewHolder.tvChanel.setText(statsItemBean.getChanel());
            viewHolder.tvCodec.setText(statsItemBean.getCodec());
            viewHolder.tvResolution.setText(statsItemBean.getResolution());
            viewHolder.tvFrameRate.setText(statsItemBean.getFrameRate());
            viewHolder.tvBitRate.setText(statsItemBean.getBitRate());
            viewHolder.tvJitter.setText(statsItemBean.getJitter());
            viewHolder.tvPacketsLost.setText(statsItemBean.getPacketsLost());
            viewHolder.tvFractionLost.setText(df.format(statsItemBean.getFractionLost()));
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView tvTerminal;
        public TextView tvChanel;
        public TextView tvCodec;
        public TextView tvResolution;
        public TextView tvFrameRate;
        public TextView tvBitRate;
        public TextView tvJitter;
        public TextView tvPacketsLost;
        public TextView tvFractionLost;

        private ViewHolder() {}
    }
}
