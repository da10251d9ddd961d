/*
 * Shows one row per remote name, each row holding only an image, and reports row taps to a
 * listener. The constructor stores that listener in a static field, so the most recently created
 * adapter's listener receives every click, including clicks from older adapters. Binding attaches
 * the click handler and picks the row image by its position from a fixed sequence of six
 * drawables.
 */
package com.syrelor.sndrctsettoremot.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelor.sndrctsettoremot.R;

import java.util.ArrayList;

public class DNLIN_SNDRCT_RemoteListAdapter extends RecyclerView.Adapter<DNLIN_SNDRCT_RemoteListAdapter.ViewHolder> {

    /**
     * Static and shared by all instances; the constructor overwrites it, and click handlers read
     * it at click time, not at bind time.
     */
    public static DNLIN_SNDRCT_RemoteInterface remoteInterface;
    public static DNLIN_SNDRCT_RemoteInterface1 remoteInterface1;
    private Context mContext;
    /**
     * Used only for the row count; the names themselves are never displayed.
     */
    private ArrayList<String> remoteNames;
    ArrayList<Integer> myImageList = new ArrayList<Integer>();
    public static int color;


    // data is passed into the constructor
    public DNLIN_SNDRCT_RemoteListAdapter(Context context, ArrayList<String> remoteNames, DNLIN_SNDRCT_RemoteInterface dataListener) {
        this.mContext = context;
        this.remoteNames = remoteNames;
        // A null listener is allowed; clicks are then ignored by the check in the click handler.
        DNLIN_SNDRCT_RemoteListAdapter.remoteInterface = dataListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public DNLIN_SNDRCT_RemoteListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dnlin_sndrct_list_item_remote, parent, false);
        return new ViewHolder(view);
    }

    // binds the click listener and the remote image to each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DNLIN_SNDRCT_RemoteListAdapter.remoteInterface != null) {
                    // Passes the position captured when the row was bound.
                    DNLIN_SNDRCT_RemoteListAdapter.remoteInterface.onRemoteItemClick(position);
                }
            }
        });

        myImageList.add(R.drawable.rmt1_dis);
        myImageList.add(R.drawable.rmt2_dis);
        myImageList.add(R.drawable.rmt3_dis);
        myImageList.add(R.drawable.rmt4_dis);
        myImageList.add(R.drawable.rmt5_dis);
        myImageList.add(R.drawable.rmt6_dis);



        // Picks the drawable by row position, so position 0 shows rmt1_dis and position 5 shows
        // rmt6_dis.
        holder.remoteImage.setImageResource(myImageList.get(position));

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return remoteNames.size();
    }


    // stores and recycles views as they are scrolled off screen
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView remoteImage;

        ViewHolder(View itemView) {
            super(itemView);
            // The view with id txtRemoteName is used as an ImageView here.
            remoteImage = itemView.findViewById(R.id.txtRemoteName);
        }
    }

}
