/*
 * Shows a list of CardItem images as cards in a RecyclerView. Each card is a CardFrameLayout
 * holding a full-size PlaceholderImageView with a full-size overlay stacked on top, and that
 * overlay takes the clicks. Binding shows a ready bitmap or starts an ImageCacher load, and
 * recycling cancels that load and clears the image. One OnCardRenderListener serves both as the
 * per-bind render callback and as the overlay's click listener, so it has to be set before binding
 * for clicks to work; clear drops the items and the listener together.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;

import java.util.ArrayList;
import java.util.List;

public class ImageCardAdapter extends RecyclerView.Adapter<ImageCardAdapter.CardViewHolder> {

    public final Context context;
    /**
     * Indexed directly by adapter position, so position i always shows items.get(i).
     */
    public final List<CardItem> items;

    public OnCardRenderListener listener;

    public ImageCardAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {

        FrameLayout layout = new CardFrameLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        // Added first so the overlay added below is drawn over it and receives the touches.
        PlaceholderImageView imageView = new PlaceholderImageView(context);
        DensityUtil.tagView(imageView, StringDecryptor.decrypt(""));
        layout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Overlay that receives the card clicks
        FrameLayout container = new FrameLayout(context);
        // The overlay gets background colors only when the RecyclerView itself is clickable; 0 and
        // a fixed color value are passed to DensityUtil.
        if (parent.isClickable()) {
            DensityUtil.setBackgroundColors(container, 0, 1153821432);
        }
        layout.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return new CardViewHolder(layout, imageView, container);
    }

    /**
     * Notifies before dropping the listener; with no items left, nothing is rebound afterwards.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
        listener = null;
    }

    @Override
    public void onViewRecycled(CardViewHolder holder) {
        // getAdapterPosition returns -1 once the item is gone from the adapter, so the range check
        // below avoids indexing with it.
        int position = holder.getAdapterPosition();

        CardItem CardItem = (position >= 0 && position < items.size()) ? items.get(position) : null;
        // Cleared even when no item is found, so a reused holder never shows the previous card's
        // image.
        holder.imageView.setImageData(null);
        ImageData imageData = (CardItem != null) ? CardItem.getImage() : null;
        if (imageData != null) {
            ImageCacher.cancel(imageData, holder.imageView);
        }
        // Detaches the click so a recycled card cannot fire the listener for its old position.
        holder.container.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Called on every bind, including rebinding the same position after scrolling back.
        if (listener != null) {
            listener.onCardRender(position);
        }

        CardItem CardItem = position < items.size() ? items.get(position) : null;
        ImageData imageData = (CardItem != null) ? CardItem.getImage() : null;
        if (imageData != null) {
            // Placeholder size is set before any image arrives, so the view can lay out at the
            // image's dimensions while a load is pending.
            holder.imageView.setPlaceholderDimensions(imageData.getWidth(), imageData.getHeight());
            Bitmap bitmap = imageData.getBitmap();
            if (bitmap != null) {
                holder.imageView.setImageBitmap(bitmap);
            } else {
                ImageCacher.load(imageData, holder.imageView);
            }
        }

        holder.imageView.setContentDescription(StringDecryptor.decrypt("") + position);
        // A null listener here leaves the card without a click handler.
        holder.container.setOnClickListener(listener);
    }

    public void setListener(OnCardRenderListener listener) {
        this.listener = listener;
    }

    /**
     * Appends without notifying; callers must notify the adapter themselves for the new cards to
     * appear.
     */
    public void addItems(List<CardItem> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // First position gives 1, last gives 2, others 0; with 3 items the types are 1, 0, 2, and
        // a single item gets 1. onCreateViewHolder ignores the type, so every card is built alike.
        return (position == 0) ? 1 : ((position == items.size() - 1) ? 2 : 0);
    }

    /**
     * The public width and height act as fallbacks when the parent passes a zero size.
     */
    public static class CardFrameLayout extends FrameLayout {

        public int width;
        public int height;

        public CardFrameLayout(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
            int containerHeight = MeasureSpec.getSize(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            // Fall back to the stored size when the spec carries none
            if (containerWidth == 0) {
                containerWidth = width;
            }
            if (containerHeight == 0) {
                containerHeight = height;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(containerWidth, widthMode),
                    MeasureSpec.makeMeasureSpec(containerHeight, heightMode));
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public final PlaceholderImageView imageView;
        public final FrameLayout container;

        public CardViewHolder(FrameLayout itemView, PlaceholderImageView imageView, FrameLayout container) {
            super(itemView);
            this.imageView = imageView;
            this.container = container;
        }
    }

    public interface OnCardRenderListener extends View.OnClickListener {
        void onCardRender(int position);
    }
}
