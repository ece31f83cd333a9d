/*
 * Feeds an adapter-view list of past route queries, labelling each row "start-end" from either a
 * train or a flight record. getView reuses an offered row together with the holder stored in its
 * tag. It inflates a row and binds a new holder only when no row is offered, so each row is bound
 * by ButterKnife once.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.FlightQueryRecord;
import com.melverex.professional.model.entities.QueryRecord;
import com.melverex.professional.model.entities.TrainQueryRecord;
import com.syrotra.huochepiaotong.R;

import java.util.List;

public class QueryRecordAdapter extends BaseAdapter {


    private List<QueryRecord> records;
    private LayoutInflater inflater;
    private Activity activity;

    public QueryRecordAdapter(Activity activity, List<QueryRecord> records) {
        this.activity=activity;
        // The list is stored by reference, so it must be non-null for getCount. Edits to it appear
        // only after notifyDataSetChanged.
        this.records = records;
        inflater = LayoutInflater.from(activity);
    }

    public void setRecords(List<QueryRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with no parent, so layout params declared on the XML root are
            // not applied.
            convertView = inflater.inflate(R.layout.item_query_history, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        QueryRecord record=records.get(position);
        // For a record of neither subtype, both names stay null and the concatenation below
        // renders the label as "null-null".
        String startName=null;
        String endName=null;
        if(record instanceof TrainQueryRecord){
            startName=((TrainQueryRecord)record).getStartStation().getStationName();
            endName=((TrainQueryRecord)record).getEndStation().getStationName();
        }else if(record instanceof FlightQueryRecord){
            startName=((FlightQueryRecord)record).getStartAirport().getCityname();
            endName=((FlightQueryRecord)record).getEndAirport().getCityname();
        }
        // For example, a train record from station A to station B shows "A-B", and a flight record
        // shows the two city names the same way.
        holder.getQueryHistoryText().setText(startName+"-"+endName);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.query_history_text)
        TextView queryHistoryText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public TextView getQueryHistoryText() {
            return queryHistoryText;
        }

    }
}
