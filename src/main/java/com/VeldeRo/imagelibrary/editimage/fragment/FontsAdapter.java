/*
 * Backs a list of font names with rows that show a numbered preview label drawn in each font. Each
 * row's view is reused through a ViewHolder stored in the view tag. The Typeface for each row
 * comes from the FontProvider passed in.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.VeldeRo.imagelibrary.R;

import java.util.List;

public class FontsAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;

    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {

        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, fontNames);

        this.inflater = LayoutInflater.from(context);

        this.fontProvider = fontProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Only a fresh inflation creates a holder; a recycled view already carries its holder in
        // the tag.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.text_list_item, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final String fontName = getItem(position);
        // The label is 1-based, so position 0 shows "Font Preview - 1".
        final String positionName = Integer.toString(position + 1);

        viewHolder.textView.setTypeface(fontProvider.getTypeface(fontName));
        viewHolder.textView.setText(" Font Preview - " + positionName);


        return convertView;
    }

    private static class ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            this.textView = view.findViewById(R.id.text1);
        }
    }

}
