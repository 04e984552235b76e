/*
 * RecyclerView adapter that draws a grid of TTS cells. A cell whose clue is null is drawn black.
 * Tapping a cell stores it as selectedItem, and focusKotak picks a word code into `sama`. Every
 * rebind then gives the selected cell the focus background, reports it to the ClickListener, and
 * lightly highlights every other cell that shares `sama`. A kode containing ":" holds two word
 * codes, for the two crossing words through that cell.
 */
package com.zaltatra.tekatekisilang;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TtsAdapter extends RecyclerView.Adapter<TtsAdapter.ViewHolder> {

    /**
     * Number of grid rows, written by each ViewHolder constructor as 12 or 10.
     */
    public float soal;
    protected boolean bantuan;
    /**
     * -1 means no cell is selected.
     */
    protected int selectedItem = -1;
    /**
     * Highest position animated so far. It starts at 0, so position 0 is never animated.
     */
    protected int lastPosition;
    private ArrayList<TTS> item;
    /**
     * Word code currently highlighted. It stays empty until focusKotak sets it.
     */
    private String sama = "";
    private Context context;
    /**
     * Flipped on each focusKotak call for a two-code cell; true picks the first code.
     */
    private boolean orientation = false;
    /**
     * Passed to the listener: false after a user tap, true after nextPost.
     */
    protected boolean noUbah;
    private ClickListener clickListener;
    private TtsPreferences pref;

    public TtsAdapter(Context mContext, ArrayList<TTS> items, ClickListener mClickListener) {
        this.item = items;
        this.clickListener = mClickListener;
        this.context = mContext;
        pref = new TtsPreferences(mContext);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtItem;
        public ImageView imgSalah;
        private float FontKotak = 20;
        public RelativeLayout main_linear;

        public ViewHolder(View itemView) {
            super(itemView);

            txtItem = itemView.findViewById(R.id.text_item);
            imgSalah = itemView.findViewById(R.id.img_salah);
            main_linear = itemView.findViewById(R.id.linear_main);

            // Row height: available screen height split into 12 rows for a 144-cell grid, otherwise 10
            float kurang = Float.parseFloat(pref.loadPreference("screen_height")) - pref.loadInt("size", 36);
            // The 66dp margin is converted to pixels. Example: screen_height "1920", size 36 and
            // density 3 give 1884 - 198 = 1686, which over 12 rows is 140 px per row.
            // screen_height must be saved as a numeric string first, since Float.parseFloat throws
            // on the empty default.
            float kali = (int) kurang - 66 * context.getResources().getDisplayMetrics().density;

            if (getItemCount() == 144) {
                soal = 12;
            } else {
                soal = 10;
            }

            float bagi = kali / soal;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) bagi);

            main_linear.setLayoutParams(params);

            FontKotak = pref.loadInt("size_font_kotak", 20);
            txtItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontKotak);
            txtItem.setTypeface(Utils.customFont(context, Utils.DIMBO));

            main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is NO_POSITION while the holder is not bound to a
                    // position, so such taps are ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        selectedItem = getAdapterPosition();
                        noUbah = false;
                        // focusKotak rebinds every cell, so the highlight is redrawn around the
                        // new selection.
                        focusKotak(selectedItem);
                    }
                }
            });
        }
    }

    /**
     * onClick receives the current word code `sama`, the selected position and the noUbah flag.
     */
    public interface ClickListener {
        void onClick(String kode, int pos,boolean notUbah);

        void onLongClick(ViewHolder holder, int pos);
    }

    /**
     * Takes effect at the next bind, where cells whose entry differs from the answer turn red and
     * show imgSalah.
     */
    public void Bantuan(boolean mBantuan) {
        bantuan = mBantuan;
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        TTS it = item.get(i);

        setAnimation(holder.itemView, i);

        if (it.getUpdate() != "") {
            holder.txtItem.setText(it.getUpdate().toUpperCase());
        } else {
            holder.txtItem.setText("");
        }

        if (it.getClue() != null) {
            if (bantuan) {
                // Both strings are uppercased, so the comparison ignores case.
                if (it.getTts().toUpperCase().equals(it.getUpdate().toUpperCase())) {
                    holder.imgSalah.setVisibility(View.GONE);
                    holder.txtItem.setTextColor(Color.BLACK);
                } else {
                    holder.imgSalah.setVisibility(View.VISIBLE);
                    holder.txtItem.setTextColor(Color.RED);
                }
            } else {
                holder.imgSalah.setVisibility(View.GONE);
                holder.txtItem.setTextColor(Color.BLACK);
            }

            int bg = R.drawable.bg_kotak_putih;
            boolean selected = false;

            // The listener fires on every bind of the selected cell. A notifyDataSetChanged
            // therefore reports the selection again, carrying the current `sama`.
            if (selectedItem == i) {
                selected = true;
                bg = R.drawable.bg_kotak_focus;
                clickListener.onClick(sama,i,noUbah);
            }
            holder.main_linear.setBackgroundResource(bg);
            // Runs after the default background is set, so it only overrides it for cells sharing
            // the highlighted code.
            kotak(holder, it, selected);

        } else {
            // Black cells skip kotak, so their kode is never read here.
            holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_hitam);
            holder.imgSalah.setVisibility(View.GONE);
        }
    }

    /**
     * Only positions beyond the highest seen are animated, so scrolling back or rebinding does not
     * replay the animation.
     */
    private void setAnimation(View itemView, int position) {
        if (position > lastPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.grid_item_anim);
            itemView.startAnimation(anim);
            lastPosition = position;
        }
    }

    @Override
    public TtsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kotak, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Moves the selection without a tap and leaves `sama` unchanged. Only the two cells are
     * rebound: the old one loses the focus background, and the new one gains it and fires the
     * listener with noUbah true.
     */
    public void nextPost(int pos, int nextPos) {
        selectedItem = nextPos;
        noUbah = true;
        Log.i("nextPost", nextPos + "");
        notifyItemChanged(pos);
        notifyItemChanged(nextPos);
    }

    public void focusKotak(int index) {
        TTS ts = item.get(index);
        // The rebind happens on the next layout pass, so it sees the `sama` set below. If kode is
        // null, `sama` keeps its previous value.
        notifyDataSetChanged();
        if (ts.getKode() != null) {
            if (ts.getKode().contains(":")) {
                // Example with kode "3:7": the first tap sets orientation true and `sama` to "3",
                // and a second tap sets `sama` to "7". The flag is shared, so it also carries over
                // to the next two-code cell tapped.
                if (orientation == true) {
                    orientation = false;
                } else {
                    orientation = true;
                }
                String[] ko = ts.getKode().split(":");
                if (orientation == true) {
                    sama = ko[0];
                } else {
                    sama = ko[1];
                }
            } else {
                sama = ts.getKode();
            }
        }
    }

    /**
     * Applies the light focus background to an unselected cell when any of its codes equals
     * `sama`; otherwise it keeps the caller's background. A cell with a clue needs a non-null
     * kode.
     */
    private void kotak(TtsAdapter.ViewHolder holder, TTS it, boolean selected) {
        if (!selected) {
            if (it.getKode().contains(":")) {
                String[] ko = it.getKode().split(":");
                if (sama.equals(ko[0])) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                } else if (sama.equals(ko[1])) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                }
            } else {
                if (sama.equals(it.getKode())) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                }
            }
        }
    }

    /**
     * Returns true when the two cells share no word code. Example: "3:7" and "7" share "7", so the
     * result is false; "3:7" and "4:8" share nothing, so the result is true. Neither kode may be
     * null.
     */
    public boolean block(int index, int nextPos) {
        TTS ts = item.get(index);
        TTS ts1 = item.get(nextPos);

        boolean lock = false;

        if (ts.getKode().contains(":") && ts1.getKode().contains(":")) {
            String[] ko = ts.getKode().split(":");
            String[] ko1 = ts1.getKode().split(":");

            if (!ko[0].equals(ko1[0]) && !ko[1].equals(ko1[1])) {
                if (!ko[0].equals(ko1[1]) && !ko[1].equals(ko1[0])) {
                    lock = true;
                }
            }
        } else {
            if (ts1.getKode().contains(":")) {
                String[] ko = ts1.getKode().split(":");
                if (!ts.getKode().equals(ko[0])) {
                    if (!ts.getKode().equals(ko[1])) {
                        lock = true;
                    }
                }
            } else if (ts.getKode().contains(":")) {
                String[] ko = ts.getKode().split(":");
                if (!ts1.getKode().equals(ko[0])) {
                    if (!ts1.getKode().equals(ko[1])) {
                        lock = true;
                    }
                }
            } else {
                if (!ts.getKode().equals(ts1.getKode())) {
                    lock = true;
                }
            }
        }

        return lock;
    }
}
