/*
 * Backs a grid of check boxes for a hotel filter sheet, listing either star levels or price ranges
 * depending on filterType, with an optional leading "no limit" entry. setSelectorData must be
 * called first to pick the mode and the list. setSelectedStars or setSelectedPriceRanges then
 * decide which boxes show as checked. Each box is remembered by its position, so checking position
 * 0 unchecks the others and checking any other entry unchecks position 0, and every change is
 * passed to the OnItemCheckChangeListener.
 */
package com.melverex.professional.presenter.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.model.entities.HotelPriceRange;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.entities.HotelStar;
import com.syrotra.huochepiaotong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelBottomSheetAdapter extends BaseAdapter {
    public interface OnItemCheckChangeListener {
        void onCheckChanged(Object obj, boolean checked);
    }

    private Activity activity;
    private List<HotelStar> starList;
    private List<HotelPriceRange> priceRangeList;

    private HotelSelector selector;
    /**
     * 1 means the star list and 2 the price range list; any other value, including the initial 0,
     * gives an empty grid.
     */
    private int filterType = 0;
    /**
     * Maps a list position to the check box currently bound at that position; used to toggle the other
     * boxes when one is checked.
     */
    private LinkedHashMap<Integer, CheckBox> starCheckBoxes;
    private LinkedHashMap<Integer, CheckBox> priceCheckBoxes;

    private OnItemCheckChangeListener checkChangeListener;
    /**
     * Selected items keyed by star code or price range code; getView checks a box when its item's
     * code is a key here.
     */
    private LinkedHashMap<String, HotelStar> selectedStars;
    private LinkedHashMap<String, HotelPriceRange> selectedPriceRanges;

    /**
     * The holder of the cell most recently bound in getView; markChecked and markUnchecked act on
     * it, so they only make sense during getView.
     */
    private ViewHolder holder = null;

    public HotelBottomSheetAdapter(Activity activity) {
        this.activity = activity;
        starCheckBoxes = new LinkedHashMap<>();
        priceCheckBoxes = new LinkedHashMap<>();
        if (null == starList) {
            starList = new ArrayList<>();
        }
        if (null == priceRangeList) {
            priceRangeList = new ArrayList<>();
        }

        if (null == selectedStars) {
            selectedStars = new LinkedHashMap<>();
        }
        if (null == selectedPriceRanges) {
            selectedPriceRanges = new LinkedHashMap<>();
        }
    }

    /**
     * Builds an entry that carries only a description and puts it at index 0 of the list returned
     * by the selector, so the real entries move to positions 1 and up.
     */
    private void addUnlimitedItem() {
        if (1 == filterType) {
            HotelStar obj = new HotelStar();
            obj.setHotelStarDesc("星级不限");
            starList = selector.getHotelStarList();
            starList.add(0, obj);
        } else if (2 == filterType) {
            HotelPriceRange obj = new HotelPriceRange();
            obj.setPriceRangeDesc("价格不限");
            priceRangeList = selector.getHotelPriceRangeList();
            priceRangeList.add(0, obj);
        }
    }

    /**
     * A checked box has white text and an unchecked one black, the same colours the check listener
     * applies.
     */
    private void markChecked(){
        holder.getCheckBox().setChecked(true);
        holder.getCheckBox().setTextColor(Color.WHITE);
    }

    private void markUnchecked(){
        holder.getCheckBox().setChecked(false);
        holder.getCheckBox().setTextColor(Color.BLACK);
    }

    /**
     * Unchecks every remembered box from position 1 on in both maps and repaints it black, then
     * asks the grid to rebind, which rechecks position 0 when no selection remains.
     */
    public void resetChecks() {
        for (Map.Entry<Integer, CheckBox> entry : starCheckBoxes.entrySet()) {
            int i = entry.getKey();
            if (0 == i) {
                continue;
            }
            CheckBox checkBox = entry.getValue();
            if (0 == i) {
                checkBox.setChecked(true);
                checkBox.setTextColor(Color.WHITE);
            } else {
                checkBox.setChecked(false);
                checkBox.setTextColor(Color.BLACK);
            }
        }
        for (Map.Entry<Integer, CheckBox> entry : priceCheckBoxes.entrySet()) {
            int i = entry.getKey();
            if (0 == i) {
                continue;
            }
            CheckBox checkBox = entry.getValue();
            if (0 == i) {
                checkBox.setChecked(true);
                checkBox.setTextColor(Color.WHITE);
            } else {
                checkBox.setChecked(false);
                checkBox.setTextColor(Color.BLACK);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With needUnlimited the no-limit entry is added at position 0; otherwise the selector's list
     * is used as is. The list for the other mode keeps its earlier value, and the grid is not
     * notified here.
     */
    public void setSelectorData(HotelSelector selector, int filterType, boolean needUnlimited) {
        this.filterType = filterType;
        this.selector = selector;
        if (needUnlimited) {
            addUnlimitedItem();
        } else {
            if (1 == filterType) {
                starList = selector.getHotelStarList();
            } else if (2 == filterType) {
                priceRangeList = selector.getHotelPriceRangeList();
            }
        }
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setSelectedStars(LinkedHashMap<String, HotelStar> selectedStars) {
        this.selectedStars = selectedStars;
        notifyDataSetChanged();
    }

    public void setSelectedPriceRanges(LinkedHashMap<String, HotelPriceRange> selectedPriceRanges) {
        this.selectedPriceRanges = selectedPriceRanges;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if ((1 == filterType && null == starList) || (2 == filterType && null == priceRangeList)) {
            return 0;
        }
        return filterType == 1 ? starList.size() : (filterType == 2 ? priceRangeList.size() : 0);
    }

    @Override
    public Object getItem(int i) {
        if ((1 == filterType && null == starList) || (2 == filterType && null == priceRangeList)) {
            return null;
        }
        return filterType == 1 ? starList.get(i) : (filterType == 2 ? priceRangeList.get(i) : null);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View targetView = view;

        if (null == view) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_hotel_bottom_sheet_grid, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
            targetView = v;
        }
        holder = (ViewHolder) targetView.getTag();
        holder.getCheckBox().setOnCheckedChangeListener(null);

        if (1 == filterType) {
            HotelStar star = starList.get(position);
            String starCode = star.getHotelStar();
            holder.getCheckBox().setText(star.getHotelStarDesc());
            // A box shows as checked exactly when its item's code is a key of the matching
            // selected map, with the text colour to match.
            if (selectedStars.containsKey(starCode)) {
                markChecked();
            } else {
                markUnchecked();
            }
        } else if (2 == filterType) {
            HotelPriceRange priceRange = priceRangeList.get(position);
            String range = priceRange.getPriceRange();
            holder.getCheckBox().setText(priceRange.getPriceRangeDesc());
            if (selectedPriceRanges.containsKey(range)) {
                markChecked();
            } else {
                markUnchecked();
            }
        }

        // With nothing selected, position 0 is shown checked, so when the no-limit entry is in
        // front an empty filter reads as no limit. For example, with selectedStars empty, the cell
        // at position 0 is checked and white while the rest stay unchecked.
        if (0 == position && 1 == filterType && selectedStars.size() == 0) {
            markChecked();
        }
        if (0 == position && 2 == filterType && selectedPriceRanges.size() == 0) {
            markChecked();
        }

        // The box is recorded at the position it is now bound to, dropping its earlier position.
        // Any mode other than 1 records into the price map.
        if (1 == filterType) {
            starCheckBoxes.values().remove(holder.getCheckBox());
            starCheckBoxes.put(position, holder.getCheckBox());
        } else {
            priceCheckBoxes.values().remove(holder.getCheckBox());
            priceCheckBoxes.put(position, holder.getCheckBox());

        }

        // A new listener is set on every bind, so the box always reports the item at the position
        // it was last bound to.
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (null != checkChangeListener) {
                    if (1 == filterType) {
                        if (null == starList) {
                            return;
                        }
                        checkChangeListener.onCheckChanged(starList.get(position), b);

                        // Checking position 0 unchecks every remembered box from position 1 on,
                        // and checking any other position unchecks position 0, which keeps the
                        // no-limit entry and the specific choices apart. Each setChecked that
                        // changes a box fires that box's own listener, so those changes are
                        // reported too.
                        if (0 == position && b) {
                            for (Map.Entry<Integer, CheckBox> entry : starCheckBoxes.entrySet()) {
                                CheckBox checkBox = entry.getValue();
                                if (0 != entry.getKey()) {
                                    checkBox.setChecked(false);
                                }
                            }
                        } else if (0 != position && b) {
                            CheckBox unlimitedView = starCheckBoxes.get(0);
                            if (null != unlimitedView) {
                                unlimitedView.setChecked(false);
                            }
                        }

                    } else if (2 == filterType) {
                        checkChangeListener.onCheckChanged(priceRangeList.get(position), b);

                        if (null == priceRangeList) {
                            return;
                        }
                        if (0 == position && b) {
                            for (Map.Entry<Integer, CheckBox> entry : priceCheckBoxes.entrySet()) {
                                CheckBox checkBox = entry.getValue();
                                if (0 != entry.getKey()) {
                                    checkBox.setChecked(false);
                                }
                            }
                        } else if (0 != position && b) {
                            CheckBox unlimitedView = priceCheckBoxes.get(0);
                            if (null != unlimitedView) {
                                unlimitedView.setChecked(false);
                            }
                        }
                    }

                }
                // The text colour follows the new state whether or not a listener is registered.
                if (b) {
                    compoundButton.setTextColor(Color.WHITE);
                } else {
                    compoundButton.setTextColor(Color.BLACK);
                }
            }
        });
        return targetView;
    }

    /**
     * Holds the single check box of a grid cell, filled by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.item_hotel_bottomsheet)
        CheckBox itemHotelBottomsheet;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public CheckBox getCheckBox() {
            return itemHotelBottomsheet;
        }
    }

}
