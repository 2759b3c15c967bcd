package com.lljjcoder.citywheel;

import android.content.Context;

/**
 * Stand-in for the city picker's CityConfig (com.lljjcoder, not served by any registry): what a
 * CityPickerView is shown with, here the context whose window it opens over and its title.
 */
public class CityConfig {
    private final Context context;
    private final String title;

    private CityConfig(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
    }

    Context getContext() {
        return context;
    }

    String getTitle() {
        return title;
    }

    /**
     * Builds a CityConfig. It only keeps the context, so it may be made before an activity's
     * onCreate.
     */
    public static class Builder {
        private final Context context;
        private String title = "选择地区";

        public Builder(Context context) {
            this.context = context;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
