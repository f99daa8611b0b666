/*
 * Shows a list of strings in a RecyclerView where each entry is either an image URL or an HTML
 * fragment. getItemViewType sorts each entry by matching it against an http/https pattern and
 * checking for a .gif ending. onBindViewHolder then uses that type either to load the URL through
 * Sketch into the image view or to render the text through Html.fromHtml. All rows share one
 * layout that carries both views.
 */
package com.qualerix.halfoff.ui.webview.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerix.halfoff.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class WebViewImageAdapter extends RecyclerView.Adapter<WebViewImageAdapter.MyViewHolder> {
    private String TAG = this.getClass().getSimpleName();
    public static final int VIEWTYPE_TEXT = 19;
    public static final int VIEWTYPE_GIF = 1;
    public static final int VIEWTYPE_IMAGE = 20;

    Pattern httpPattern = Pattern.compile("(\\s*[hH][tT]{2}[pP]://|\\s*[hH][tT]{2}[pP][sS]://).*");
    private List<String> contentList;

    public WebViewImageAdapter(List<String> contentList) {
        this.contentList = contentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.web_view_image,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        int imageType = getItemViewType(i);
        String imageUrl;
        switch (imageType){
            // GIFs need animation decoding switched on both in the view's options and on the
            // display request; the text view is hidden so only the image shows.
            case WebViewImageAdapter.VIEWTYPE_GIF:
                holder.textView.setVisibility(View.GONE);
                imageUrl = contentList.get(i);
                holder.sketchImageView.getOptions().setDecodeGifImage(true);
                Sketch.with(holder.sketchImageView.getContext()).display(imageUrl,holder.sketchImageView)
                        .loadingImage(R.mipmap.ic_placeholder_goods_big)
                        .decodeGifImage()
                        .commit();
                break;
            case WebViewImageAdapter.VIEWTYPE_IMAGE:
                holder.textView.setVisibility(View.GONE);
                imageUrl = contentList.get(i);
                Sketch.with(holder.sketchImageView.getContext()).display(imageUrl,holder.sketchImageView)
                        .loadingImage(R.mipmap.ic_placeholder_goods_big)
                        .commit();
                break;
            default:
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(Html.fromHtml(contentList.get(i)));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.contentList.size();
    }
    @Override
    public int getItemViewType(int position) {
        int index = 0;
        if(contentList.size()>0){
            String str = contentList.get(position);
            Matcher matcher = this.httpPattern.matcher(str);
            if(matcher.matches()){
                if(str.endsWith(".gif")||str.endsWith(".GIF")){
                    index = VIEWTYPE_GIF;
                } else {
                    index = VIEWTYPE_IMAGE;
                }
            } else {
                index = VIEWTYPE_TEXT;
            }
            return index;
        }
        // With an empty list there is no entry to inspect, so the default view type is returned.
        return super.getItemViewType(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public SketchImageView sketchImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.text_view);
            this.sketchImageView = itemView.findViewById(R.id.sketch_image_view);
        }
    }
}
