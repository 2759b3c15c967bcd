package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener (not served by any registry): told which
 * page of the banner was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
