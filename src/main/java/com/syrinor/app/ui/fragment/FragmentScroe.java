/*
 * Shows a grid of coin amounts to choose from, marking each amount choosable only if it doesn't
 * exceed the coin balance stored in preferences. The host activity must implement
 * OnFragmentInteractionListener. onAttach stores it and initScores hands it to the grid adapter,
 * so choices are reported to the activity. onCreateView looks up the views before initScores fills
 * them, since initScores writes to wealthView and scoreGrid.
 */
package com.syrinor.app.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.R;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.dynamic.CoinChoice;
import com.syrinor.app.ui.adapter.circle.ScoreButtonAdapter;

import java.util.List;

/**
 * 金币选择界面
 * fragment_score_attachment
 */
public class FragmentScroe extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    /**
     * Set in onAttach and cleared in onDetach; initScores passes it to the grid adapter.
     */
    private OnFragmentInteractionListener listener;

    private GridView scoreGrid;

    private ScoreButtonAdapter adapter;
    private TextView wealthView;

    private double wealth;
    private CoinChoice[] coinItems;

    public static FragmentScroe newInstance(String param1, String param2) {
        FragmentScroe fragment = new FragmentScroe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initScores() {
        // Amounts come from the myscroe integer array resource, one grid cell per entry.
        int[] scores = getActivity().getResources().getIntArray(R.array.myscroe);
        coinItems = new CoinChoice[scores.length];
        // The stored "coin" string defaults to "0"; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        wealth = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));

        for (int i = 0; i < scores.length; i++) {
            //构建所有的金币选项
            CoinChoice choice = new CoinChoice();
            // Amounts equal to the balance count as choosable. With a balance of 50, the amount 50
            // is choosable and 100 is left without setCanChoose(true).
            if (scores[i] <= wealth) {
                choice.setCanChoose(true);
            }
            choice.setCoin(scores[i]);
            coinItems[i] = choice;
        }
        // The balance is shown as a double, so 50 appears as "50.0".
        wealthView.setText(wealth + "");
        adapter = new ScoreButtonAdapter(getActivity(), coinItems);
        adapter.setListener(listener);
        scoreGrid.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that doesn't implement the interface fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_attachment, container, false);
        // Must run before initScores, which writes to the grid and balance views.
        bindViews(view);
        initScores();
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void bindViews(View view) {
        scoreGrid = (GridView) view.findViewById(R.id.score_grid_view);
        wealthView = (TextView) view.findViewById(R.id.wealth_view);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onBack();

        void onImagePicked(Uri uri);

        void onItemSelected(SelectablePath path);

        void onListChanged(List<SelectablePath> selected);

        void onCoinSelected(int coin);


        void onScoreChanged(int position, int isSelected);
    }
}
