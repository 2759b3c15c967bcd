package com.valravex.wowo.widget.adapter;

import android.content.Context;

import com.valravex.wowo.R;

import java.util.List;

/**
 * Drop-down list of vehicle model names for the add-vehicle screen, one name per row: the home
 * grid's adapter over this list's row layout.
 */
public class VehicleTypeAdapter extends GridViewHomeAdapter {

    public VehicleTypeAdapter(Context context, List<String> mList) {
        // The only difference from the home grid is the row layout, which must contain
        // tv_vehicle_type_name.
        super(context, mList, R.layout.item_vehicle_type, R.id.tv_vehicle_type_name);
    }
}
