/*
 * Hosts a StockChartFragment in flChartContent, passing the launching intent's "symbolInfo" extra
 * to the fragment under the same key.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.SymbolInfo;

public class StockChartActivity extends AppCompatActivity {
    private SymbolInfo symbolInfo;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_chart);

        Intent intent = getIntent();
        // Without extras, symbolInfo stays null, and null is what the fragment receives.
        if (intent.getExtras() != null) {
            symbolInfo = (SymbolInfo)intent.getSerializableExtra("symbolInfo");
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        StockChartFragment chartFragment = new StockChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("symbolInfo", symbolInfo);
        chartFragment.setArguments(args);
        
        ft.replace(R.id.flChartContent, chartFragment);
        ft.commit();
    }
}
