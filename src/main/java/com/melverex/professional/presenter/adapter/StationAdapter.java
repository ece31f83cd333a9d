/*
 * Backs a RecyclerView that starts with up to three titled grid sections and then shows a full
 * alphabetic list of stations. The constructor's type chooses whether grids are read from the
 * train station, airport or hotel city table. stationLists holds the grid sections at indices 0-2
 * and the full list at index 3; setStations fills them and updateSectionCount counts the non-empty
 * grids. Every position mapping (getItemViewType, getItem and the SectionIndexer methods) assumes
 * each non-empty grid takes exactly one row ahead of the list rows. Clicks on grid cells and list
 * rows go out through OnItemClickListener.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.greendao.AirportDao;
import com.melverex.professional.greendao.HotelCityDao;
import com.melverex.professional.greendao.Station;
import com.melverex.professional.greendao.TrainStationDao;
import com.melverex.professional.utils.DatabaseManager;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.widget.ScrollGridView;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    // Indices 0-2 hold the grid sections shown on top, index 3 holds the full station list.
    private List<Station>[] stationLists = new List[4];
    /**
     * Number of non-empty lists among indices 0-2, kept current by updateSectionCount; it equals
     * the number of grid rows placed before the first list row.
     */
    private int sectionCount = 0;
    /**
     * Selects the table queryStations reads: 0, 1 or 2; any other value leaves the grid sections
     * null.
     */
    private int type = 0;
    /**
     * May stay null; list-row clicks are wired only when it is non-null at bind time.
     */
    private OnItemClickListener listener;


    public StationAdapter(int type) {
        this.type = type;
    }

    private int getSectionCount() {
        return sectionCount;
    }

    /**
     * Counts the non-empty grid sections with an index below section, which gives the adapter
     * position of that section's grid row; e.g. with section 0 empty and sections 1 and 2 filled,
     * section 2 gives 1.
     */
    private int countSectionsBefore(int section) {
        int count = 0;
        for (int i = 0; i < section; i++) {
            if (section == i) {
                break;
            }
            if (stationLists[i] == null || stationLists[i].size() == 0) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Stops at length - 1 so index 3 is never counted. It must run after any change to
     * stationLists and before notifyDataSetChanged, because every position mapping reads
     * sectionCount.
     */
    private void updateSectionCount() {
        int count = 0;
        for (int i = 0; i < stationLists.length - 1; i++) {
            if (stationLists[i] == null || stationLists[i].size() == 0) {
                continue;
            }
            count++;
        }
        sectionCount = count;
    }

    /**
     * Returns a fixed header text for grid sections 0-2 and null for any other index.
     */
    private String getSectionTitle(int section) {
        String title = null;
        switch (section) {
            case 0:
                title = "定位城市";
                break;
            case 1:
                title = "历史查询";
                break;
            case 2:
                title = "热门城市";
                break;
        }
        return title;
    }


    /**
     * Reads the rows whose Type column equals the section index from the table chosen by type.
     * Section 1 is ordered by Id descending and capped at 100 rows; other sections keep query
     * order. Each result is copied into a new ArrayList. An unknown type returns null, which the
     * adapter treats as an empty section.
     */
    private List<Station> queryStations(int section) {
        List<Station> stations = null;
        if (type == 0) {
            if (section == 1) {
                List temp = DatabaseManager.getInstance().getDaoSession().getTrainStationDao().queryBuilder().where(TrainStationDao.Properties.Type.eq(section)).orderDesc(TrainStationDao.Properties.Id).limit(100).list();
                stations = new ArrayList<>(temp);
            } else {
                List temp = DatabaseManager.getInstance().getDaoSession().getTrainStationDao().queryBuilder().where(TrainStationDao.Properties.Type.eq(section)).list();
                stations = new ArrayList<>(temp);
            }
        } else if (type == 1) {
            if (section == 1) {
                List temp = DatabaseManager.getInstance().getDaoSession().getAirportDao().queryBuilder().where(AirportDao.Properties.Type.eq(section)).orderDesc(AirportDao.Properties.Id).limit(100).list();
                stations = new ArrayList<>(temp);
            } else {
                List temp = DatabaseManager.getInstance().getDaoSession().getAirportDao().queryBuilder().where(AirportDao.Properties.Type.eq(section)).list();
                stations = new ArrayList<>(temp);
            }
        } else if (type == 2) {
            if (section == 1) {
                List temp = DatabaseManager.getInstance().getDaoSession().getHotelCityDao().queryBuilder().where(HotelCityDao.Properties.Type.eq(section)).orderDesc(HotelCityDao.Properties.Id).limit(100).list();
                stations = new ArrayList<>(temp);
            } else {
                List temp = DatabaseManager.getInstance().getDaoSession().getHotelCityDao().queryBuilder().where(HotelCityDao.Properties.Type.eq(section)).list();
                stations = new ArrayList<>(temp);
            }
        }
        return stations;
    }

    /**
     * Returns null for grid-row positions or when no full list is set; otherwise it subtracts the
     * grid-row count, e.g. with two grids position 5 maps to list index 3.
     */
    public Object getItem(int position) {
        if (stationLists[3] == null || position < getSectionCount()) {
            return null;
        }
        int trueIndex = position - getSectionCount();
        return stationLists[3].get(trueIndex);
    }

    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null stations argument keeps the current full list. isTop true drops all grid sections so
     * only the list shows; false reloads all three from the database synchronously on the calling
     * thread.
     */
    public void setStations(List<Station> stations, boolean isTop) {
        if (stations != null) {
            stationLists[3] = stations;
        }
        if (isTop) {
            for (int i = 0; i < 3; i++) {
                stationLists[i] = null;
            }
        } else {
            for (int i = 0; i < 3; i++) {
                stationLists[i] = queryStations(i);
            }
        }
        updateSectionCount();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for each non-empty grid plus one for each station in the full list.
        int count = getSectionCount();
        if (stationLists[3] != null) {
            count += stationLists[3].size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // count is the position of the last non-empty grid seen. E.g. with grid 0 empty and grids
        // 1 and 2 filled, position 0 returns 1 and position 1 returns 2. Any later position falls
        // through to 3, the list-row type.
        int count = -1;
        for (int i = 0; i < stationLists.length - 1; i++) {
            if (stationLists[i] == null || stationLists[i].size() == 0) {
                continue;
            }
            if (position == ++count) {
                return i;
            }
        }
        return 3;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Indices 0-2 name grid sections. Larger values are compared against the uppercase first
        // character of each station's sort letters, so the caller passes a character code such as
        // 'B' (66). Returns the adapter position of the first matching station, or -1 if none
        // matches.
        if (sectionIndex >= 3) {
            for (int i = 0; i < getItemCount() - getSectionCount(); i++) {
                char firstChar = stationLists[3].get(i).getSortLetters().toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return getSectionCount() + i;
                }
            }
            return -1;
        } else {
            return countSectionsBefore(sectionIndex);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        int section;
        // Grid rows map to their grid index. List rows map to the character code of the uppercased
        // first sort letter, the same key getPositionForSection accepts.
        if (position < getSectionCount()) {
            section = getItemViewType(position);
        } else {
            int tempPosition = position - getSectionCount();
            section = stationLists[3].get(tempPosition).getSortLetters().toUpperCase().charAt(0);
        }
        return section;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; indexing works only through the two position methods.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // For grid rows the view type doubles as the index into stationLists.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                final GridViewHolder holder1 = (GridViewHolder) holder;
                // A new grid adapter is built on every bind; only section 0 passes the extra 0
                // argument.
                final GridStationAdapter gridAdapter = new GridStationAdapter(holder1.getGridView().getRootView().getContext(), 0);
                gridAdapter.setStations(stationLists[viewType]);
                holder1.getGridView().setAdapter(gridAdapter);
                holder1.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                        // Reports the grid section and the tapped station; position2 is the cell
                        // inside the grid, not the outer adapter position.
                        listener.onStationClick(viewType, (Station) gridAdapter.getItem(position2));
                    }
                });
                holder1.getTitleView().setText(getSectionTitle(viewType));
                break;
            }
            case 1:
            case 2: {
                final GridViewHolder holder1 = (GridViewHolder) holder;
                final GridStationAdapter gridAdapter = new GridStationAdapter(holder1.getGridView().getRootView().getContext());
                gridAdapter.setStations(stationLists[viewType]);
                holder1.getGridView().setAdapter(gridAdapter);
                holder1.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                        listener.onStationClick(viewType, (Station) gridAdapter.getItem(position2));
                    }
                });
                holder1.getTitleView().setText(getSectionTitle(viewType));
                break;
            }
            default: {
                final ViewHolder holder1 = (ViewHolder) holder;
                Station station = stationLists[3].get(position - getSectionCount());
                // Shows the letter header only on the first row of its letter group, where this
                // position equals the first position with the same initial. E.g. with one grid,
                // stations with sort letters "B" at positions 1 and 2 both map to 'B', whose first
                // position is 1, so only position 1 shows the header.
                if (position == getPositionForSection(getSectionForPosition(position))) {
                    holder1.getCatalogView().setVisibility(View.VISIBLE);
                    holder1.getCatalogView().setText(station.getSortLetters());
                } else {
                    holder1.getCatalogView().setVisibility(View.GONE);
                }
                holder1.getNameView().setText(station.getStationName());
                // getLayoutPosition is read at click time and counts grid rows too, so the
                // reported position can be passed straight to getItem.
                if (listener != null) {
                    ((ViewHolder) holder).getNameView().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            int position = holder1.getLayoutPosition();
                            listener.onItemClick2(holder1.itemView, position);
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_station_custom, null);
                // The layout params are needed because the view is inflated with no parent.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new GridViewHolder(view);
                break;
            // Every view type other than 0-2 gets a plain station row.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_station, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Row for one station in the full list; ButterKnife.bind fills the two annotated text views
     * from the inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_train_station_name)
        TextView itemTrainStationName;
        @Bind(R.id.item_train_station_catalog)
        TextView itemTrainStationCatalog;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getNameView() {
            return itemTrainStationName;
        }

        public TextView getCatalogView() {
            return itemTrainStationCatalog;
        }
    }

    /**
     * Row for one grid section: a title text view above a ScrollGridView of stations, both filled
     * by ButterKnife.bind.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_train_station_custom_title)
        TextView itemTrainStationTopTitle;
        @Bind(R.id.item_train_station_custom_grid)
        ScrollGridView itemTrainStationTopGrid;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getTitleView() {
            return itemTrainStationTopTitle;
        }

        public ScrollGridView getGridView() {
            return itemTrainStationTopGrid;
        }
    }

    /**
     * onStationClick receives a grid section index and the tapped station. onItemClick2 receives a
     * list row's view and its adapter position, which includes the grid rows.
     */
    public interface OnItemClickListener {
        void onStationClick(int section, Station station);

        void onItemClick2(View view, int position);
    }

}
