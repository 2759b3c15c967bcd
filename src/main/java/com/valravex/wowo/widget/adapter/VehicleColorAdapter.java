package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.valravex.wowo.R;

import java.util.List;

/**
 * Drop-down list of car colours for the add-vehicle screen: the colour name, with a swatch when
 * the entry is a colour value such as "#FFFFFF". The name rows are the home grid adapter's.
 */
public class VehicleColorAdapter extends GridViewHomeAdapter {

    public VehicleColorAdapter(Context context, List<String> mList) {
        super(context, mList, R.layout.item_vehicle_color, R.id.tv_vehicle_color_name);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super binds the name and holder, so the row layout must also contain
        // v_vehicle_color_swatch.
        View row = super.getView(position, convertView, parent);
        View swatch = row.findViewById(R.id.v_vehicle_color_swatch);
        // Only a colour value gets a swatch; a plain name leaves it hidden.
        Integer color = parseColor((String) getItem(position));
        if (color != null) {
            swatch.setBackgroundColor(color);
            swatch.setVisibility(View.VISIBLE);
        } else {
            swatch.setVisibility(View.GONE);
        }
        return row;
    }

    private static Integer parseColor(String value) {
        // Only strings that start with "#" are tried. A name such as "红色" ("red") gets no swatch.
        if (value == null || !value.startsWith("#")) {
            return null;
        }
        try {
            // Color.parseColor takes #RRGGBB or #AARRGGBB. Other forms, such as "#FFF", throw and
            // so get no swatch.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
