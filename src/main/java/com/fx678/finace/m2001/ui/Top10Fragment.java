/*
 * Shows one leaderboard page: newInstance stores the board type in the arguments, onCreateView
 * builds a list backed by leaders and starts a LoadTask, and LoadTask fetches that board in the
 * background and replaces leaders before notifying the adapter. A failed fetch leaves the rows
 * already shown.
 */
package com.fx678.finace.m2001.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m2001.data.M2001Bean;
import com.fx678.finace.m2001.data.TempMap;
import com.fx678.finace.m2001.loader.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个排行榜页 (前十名)
 */
public class Top10Fragment extends Fragment {
    /**
     * Changed only on the main thread in onPostExecute; the adapter reads it live on each call.
     */
    List<M2001Bean.M2001Top10> leaders = new ArrayList<M2001Bean.M2001Top10>();
    BaseAdapter adapter;

    /**
     * Passes the type through arguments rather than a constructor so it survives when the
     * framework recreates the fragment with its no-argument constructor.
     */
    static Top10Fragment newInstance(int type) {
        Top10Fragment fragment = new Top10Fragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m2001_top10_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.m2001_kgame_top10_lv);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return leaders.size();
            }

            @Override
            public Object getItem(int position) {
                return leaders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m2001_top10_item, parent, false);
                }
                M2001Bean.M2001Top10 leader = leaders.get(position);
                ((TextView) convertView.findViewById(R.id.m2001_top10_username)).setText((position + 1) + ". " + leader.user_name);
                ((TextView) convertView.findViewById(R.id.m2001_top10_score)).setText(leader.score);
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        // A load starts each time the view is created, so a page whose view is rebuilt fetches
        // again.
        new LoadTask(new JsonParser(getActivity()), getArguments().getInt("type")).execute();
        return view;
    }

    /**
     * Inner class, so it reaches the fragment's leaders and adapter directly.
     */
    class LoadTask extends AsyncTask<Void, Void, TempMap> {
        final JsonParser loader;
        final int type;

        LoadTask(JsonParser loader, int type) {
            this.loader = loader;
            this.type = type;
        }

        @Override
        protected TempMap doInBackground(Void... params) {
            try {
                return loader.fetchLeaderBoard(type);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(TempMap result) {
            // A missing result or board keeps the old rows; on success the list is cleared before
            // refilling so earlier loads never leave duplicates.
            if (result != null && result.getLeader_board() != null) {
                leaders.clear();
                leaders.addAll(result.getLeader_board());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
