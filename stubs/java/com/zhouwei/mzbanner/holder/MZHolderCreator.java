// Stand-in for MZBannerView's MZHolderCreator (not served by any registry here): makes a holder for each page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
