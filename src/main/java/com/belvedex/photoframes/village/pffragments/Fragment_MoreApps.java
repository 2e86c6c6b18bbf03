/*
 * Shows a three-column staggered grid of other apps fetched from a remote endpoint, each with an
 * image, a name and a link. onCreateView checks connectivity first. When offline, it hides the
 * progress bar and shows the no-internet text without making any request. Otherwise
 * getMoreAppsData enqueues an asynchronous Retrofit call whose callback hides the progress bar and
 * then either fills the grid through MoreAppsAdapter or shows the no-internet text. A tap on a
 * card opens that app's URL through an ACTION_VIEW intent.
 */
package com.belvedex.photoframes.village.pffragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belvedex.photoframes.village.Dream_ApiClient;
import com.belvedex.photoframes.village.Dream_More_Apps;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.Urls_Link;
import com.belvedex.photoframes.village.Utils_Parser;
import com.belvedex.photoframes.village.photoframes.Defaults;
import com.belvedex.photoframes.village.photoframes.screens.Home;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_MoreApps extends Fragment {

    RecyclerView recycleApps;
    TextView textNoInternet;
    ProgressBar progressBar;


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_moreapps,container,false);


        ////////////////////ids are here
        recycleApps = view.findViewById(R.id.fragment_moreappsrecycleApps);
        textNoInternet = view.findViewById(R.id.fragment_moreappstextNoInternet);
        progressBar = view.findViewById(R.id.fragment_moreappsprogressBar);



        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recycleApps.setLayoutManager(staggeredGridLayoutManager);


        //// internet check
        if (Defaults.isNetworkConnected(requireContext())) {
            // The progress bar stays visible on this path until a callback in getMoreAppsData
            // hides it.
            textNoInternet.setVisibility(View.GONE);

            getMoreAppsData();
        }else {
            progressBar.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.VISIBLE);
        }

        return view;
    }


    public void getMoreAppsData(){

        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so both callbacks can change views
        // directly.
        Dream_ApiClient.getClient()
                .create(Urls_Link.class)
                .getMoreApps()
                .enqueue(new Callback<Dream_More_Apps>() {
                    @Override
                    public void onResponse( Call<Dream_More_Apps> call,  Response<Dream_More_Apps> response) {
                        progressBar.setVisibility(View.GONE);
                        textNoInternet.setVisibility(View.GONE);
                        Dream_More_Apps moreApps = response.body();
                        // response.body() is null for non-2xx responses: shown like a failure.
                        if (moreApps == null) {
                            textNoInternet.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The adapter keeps the list from getAppList as it is; each cell reads its
                        // image, name and URL from one Utils_Parser entry.
                        MoreAppsAdapter adapter = new MoreAppsAdapter(moreApps.getAppList());
                        recycleApps.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure( Call<Dream_More_Apps> call,  Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // Network errors and response conversion failures arrive here and show the
                        // same text as the offline case.
                        textNoInternet.setVisibility(View.VISIBLE);

                    }
                });

    }

    /**
     * An inner, non-static class, so onBindViewHolder can call requireActivity and startActivity
     * on the enclosing fragment.
     */
    private class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<Utils_Parser> applist;

        public MoreAppsAdapter(List<Utils_Parser> appList) {
            applist = appList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the item layout params
            // suited to the RecyclerView; ImageHolder then overwrites their sizes.
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moreappsitem,parent,false));
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder h, int position) {

            ImageHolder holder = (ImageHolder)h;

            // The loading drawable is shown both while the image downloads and when it fails to
            // load.
            Glide.with(requireActivity())
                    .load(applist.get(h.getAdapterPosition()).getImage())
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.loading)
                    .into(holder.image);
            holder.label.setText(applist.get(h.getAdapterPosition()).getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the cell was bound, so
                    // the intent uses the entry the holder shows at that moment.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(applist.get(h.getAdapterPosition()).getUrl()));
                    startActivity(i);
                }
            });


        }

        @Override
        public int getItemCount() {
            return applist.size();
        }

        private class ImageHolder extends RecyclerView.ViewHolder {

            CardView cardView;
            ImageView image;
            TextView label;

            private ImageHolder( View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.moreappsitemcontent_card);
                // The card is one third of Home.dreamy_height tall (1920 / 3.2 = 600 pixels) and
                // half of Home.dreamy_width wide; with three columns it can be wider than its
                // column.
                cardView.getLayoutParams().height = (int) (Home.dreamy_height/3.2);
                cardView.getLayoutParams().width= Home.dreamy_width/2;
                image = itemView.findViewById(R.id.moreappsitemimage);
                label = itemView.findViewById(R.id.moreappsitemlabel);

                // The image is a square half of Home.dreamy_width wide, for example 540 by 540
                // pixels for a value of 1080.
                image.getLayoutParams().width= Home.dreamy_width/2;
                image.getLayoutParams().height= Home.dreamy_width/2;

            }
        }
    }
}
