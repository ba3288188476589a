/*
 * Holds the photo, introduction and name views of one cosmetologist row so
 * CosmetologistListAdapter can refill a recycled row without lookups.
 */
package net.jalnevio.member.app;

import android.widget.ImageView;
import android.widget.TextView;

class CosmetologistViewHolder {
    ImageView photoView;
    TextView introduceView;
    TextView nameView;
    final CosmetologistListAdapter adapter;
    CosmetologistViewHolder(CosmetologistListAdapter adapter) {
        this.adapter = adapter;
    }
}
