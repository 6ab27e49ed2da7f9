/*
 * Shows a list of two-color gradients, one row per Item2, with a check icon on the selected row.
 * Which selection counts is chosen by Const.bgfr, read against index and flag fields on
 * EditTextDialog. The static iv field ends up holding the indicator ImageView of whichever row was
 * built last.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.VeldeRo.imagelibrary.R;

import java.util.ArrayList;

public class GradAdapter extends ArrayAdapter {
    /**
     * The constructor replaces this list with the caller's list, which is also the list
     * ArrayAdapter holds.
     */
    ArrayList<Item2> gradList = new ArrayList<>();
    int selectedPosition = 0;
    /**
     * Every getView call overwrites this static reference with the row it has just built.
     */
    public static ImageView iv;

    public GradAdapter(Context context, int textViewResourceId, ArrayList arrayList) {

        super(context, textViewResourceId, arrayList);
        this.gradList = arrayList;

    }
    public int getCount() {
        return super.getCount();
    }

    /**
     * A new row is inflated on every call and convertView is never reused.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.grad_list_items, null);
        TextView textView = convertView.findViewById(R.id.textView2);
        ImageView imageView= convertView.findViewById(R.id.imageView2);
        iv= convertView.findViewById(R.id.radioiv);
        // When Const.bgfr is 1, the row is checked only if EditTextDialog.change equals this
        // position and g is true. When it is 0, change1 and g1 are used instead. Any other value
        // leaves the icon as inflated.
        if(Const.bgfr==1)
        {
            if(EditTextDialog.change==position && EditTextDialog.g==true)
            {
                iv.setImageResource(R.drawable.gok);
            }
            else
            {
                iv.setImageResource(R.drawable.okngg);
            }
        }
        if(Const.bgfr==0)
        {
            if(EditTextDialog.change1==position && EditTextDialog.g1==true)
            {
                iv.setImageResource(R.drawable.gok);
            }
            else
            {
                iv.setImageResource(R.drawable.okngg);
            }
        }
        // The gradient runs top to bottom from color1 to color2. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(gradList.get(position).getcolor1()),Color.parseColor(gradList.get(position).getcolor2())});
        gd.setCornerRadius(0f);
        imageView.setImageDrawable(gd);

        return convertView;
    }
}
