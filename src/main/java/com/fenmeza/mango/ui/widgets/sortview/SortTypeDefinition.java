/*
 * Turns a SortType into user-facing text: a short term and a longer definition, most of them read
 * from string resources. getSortTypeTerm covers eleven types. getSortTypeDefinition covers those
 * eleven plus AVG_RT, GAIN, ROI, DAYGAIN, DAYGAINPERC and VALUE. Any other type yields an empty
 * string. Switching on a null sortType throws NullPointerException, so callers must pass a value.
 */
package com.fenmeza.mango.ui.widgets.sortview;

import android.content.Context;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

public class SortTypeDefinition {

    /**
     * Package-private. CI maps to comfort_index, not to a name in the *_term pattern that the
     * other ten types use.
     */
    static String getSortTypeTerm(Context context, SortType sortType) {
        switch (sortType){
            case RV: return context.getString(R.string.rv_term);
            case RS: return context.getString(R.string.rs_term);
            case RT: return context.getString(R.string.rt_term);
            case VST: return context.getString(R.string.vst_term);
            case ALPHA: return context.getString(R.string.alpha_term);
            case GL: return context.getString(R.string.gl_term);
            case DY: return context.getString(R.string.dy_term);
            case DS:return context.getString(R.string.ds_term);
            case DG:return context.getString(R.string.dg_term);
            case YSG: return context.getString(R.string.ysg_term);
            case CI: return context.getString(R.string.comfort_index);
            default: return "";
        }
    }

    public static String getSortTypeDefinition(Context context, SortType sortType) {
        switch (sortType){
            case RV: return context.getString(R.string.rv_definition);
            case RS: return context.getString(R.string.rs_definition);
            case RT: return context.getString(R.string.rt_definition);
            case VST: return context.getString(R.string.vst_definition);
            case ALPHA: return context.getString(R.string.alpha_definition);
            case GL: return context.getString(R.string.gl_definition);
            case DY: return context.getString(R.string.dy_definition);
            case DS: return context.getString(R.string.ds_definition);
            case DG: return context.getString(R.string.dg_definition);
            case YSG: return context.getString(R.string.ysg_definition);
            // The CI definition is read from RemoteConfigDataManager instead of resources, so
            // context is not used for this case.
            case CI: return RemoteConfigDataManager.getString(RemoteConfigData.glossaryDescriptionComfortIndex);

            case AVG_RT: return context.getString(R.string.avg_rt_definition);
            case GAIN: return context.getString(R.string.gain_definition);
            case ROI: return context.getString(R.string.roi_definition);
            case DAYGAIN: return context.getString(R.string.day_gain_definition);
            case DAYGAINPERC: return context.getString(R.string.day_gain_percent_definition);
            case VALUE: return context.getString(R.string.total_value_definition);

            // Types outside these seventeen fall through to here and get an empty string rather
            // than an exception.
            default:
                return "";

        }


    }
}
