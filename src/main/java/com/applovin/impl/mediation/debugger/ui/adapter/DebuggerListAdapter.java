/*
 * Flattens sectioned data supplied by subclasses into one row list for an Android ListView, and
 * maps row clicks back to a section and an index within it. notifyDataSetChanged rebuilds the
 * rows: an optional header row, then each non-empty section's header followed by its items, then a
 * trailing TextItem. While rebuilding, it records where each section header sits in
 * sectionPositions. getView stores a holder as each row view's tag and makes the adapter the row's
 * click listener, so onClick reads the position back from that holder and resolves it through
 * getPositionInfo. captureListBitmap renders every row off-screen and stacks the results into one
 * bitmap.
 */
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.ui.d.a_2;
import com.applovin.impl.mediation.debugger.ui.adapter.b_2;
import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DebuggerListAdapter
    extends BaseAdapter
    implements View.OnClickListener
{
    protected final Context context;

    private final LayoutInflater inflater;

    /**
     * Replaced, not cleared, by notifyDataSetChanged, and empty until that first runs, so getCount
     * is 0 before the first rebuild.
     */
    private List<c_2> items = new ArrayList<>();
    /**
     * Maps a section index to the flat position of its header row; sections with no items get no
     * entry.
     */
    private Map<Integer, Integer> sectionPositions = new HashMap<>();

    private ItemClickListener itemClickListener;


    protected DebuggerListAdapter(final Context context)
    {
        this.context = context;
        // The service name comes from StringDecryptor and the result is cast to LayoutInflater;
        // getView relies on it being non-null.
        this.inflater = (LayoutInflater) context.getSystemService( StringDecryptor.decrypt( "" ) );
    }


    /**
     * Checks sections in order and returns the first whose span from header to header plus item
     * count covers the position, with the index as position minus header minus one. Example: with
     * a header item at 0, section 0's header at 1 and 3 items, position 4 gives (0, 2). There is
     * no lower bound, so the section header at 1 gives index -1 and the top row at 0 gives -2.
     * Positions past the last section, such as the trailing text row, return null.
     */
    private a_2 getPositionInfo(int position)
    {
        for ( int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++ )
        {
            Integer sectionPosition = sectionPositions.get( sectionIndex );
            if ( sectionPosition != null )
            {
                int sectionCount = getSectionItemCount( sectionIndex );
                if ( position <= sectionPosition + sectionCount )
                {
                    return new a_2( sectionIndex, position - (sectionPosition + 1) );
                }
            }
        }

        return null;
    }

    /**
     * Builds a fresh view for every row through getView with no recycled view. Each view is
     * measured at the list's exact width with unbounded height, laid out, and drawn into its own
     * ARGB_8888 bitmap while the heights are summed. Example: rows of 40, 60 and 40 pixels make a
     * result 140 pixels tall.
     */
    public Bitmap captureListBitmap(final ListView listView) {
        final int count = getCount();
        final int listWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        final int listHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        final List<Bitmap> listItems = new ArrayList<Bitmap>(count);
        int totalHeight = 0;

        for (int i = 0; i < count; i++) {
            final View view = getView(i, null, listView);
            view.measure(listWidth, listHeight);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            final Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            listItems.add(bitmap);
            totalHeight += view.getMeasuredHeight();
        }

        // The width comes from the list's measured width, so the list must already be laid out.
        // There must be at least one row, since Bitmap.createBitmap rejects a zero height.
        final Bitmap listBitmap = Bitmap.createBitmap(listView.getMeasuredWidth(),
                totalHeight,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(listBitmap);

        int top = 0;
        final Paint paint = new Paint();
        for (Bitmap item : listItems) {
            canvas.drawBitmap(item, 0f, top, paint);
            top += item.getHeight();
            // Each row bitmap is recycled as soon as it is copied, so only the combined bitmap is
            // usable afterwards.
            item.recycle();
        }

        return listBitmap;
    }


    public void setItemClickListener(ItemClickListener listener)
    {
        this.itemClickListener = listener;
    }


    protected abstract int getSectionCount();

    protected abstract int getSectionItemCount(int index);

    protected abstract c_2 getSectionHeader(int index);

    protected abstract List<c_2> getSectionItems(int index);


    /**
     * Returning false makes the ListView ask isEnabled for each row, and isEnabled answers with
     * that item's b() result.
     */
    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    public c_2 getItemAt(int position)
    {
        return items.get( position );
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getItemAt( position );
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Android requires view types below getViewTypeCount, so every item's i() must fall from 0 up
     * to c_2.h() minus 1.
     */
    @Override
    public int getItemViewType(int position)
    {
        return getItemAt( position ).i();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        c_2 item = getItemAt( position );

        b_2 viewHolder;
        if ( convertView == null )
        {
            // A recycled view is only handed back for a row of the same view type, so the layout
            // picked from item.j() at inflation stays valid on reuse.
            convertView = inflater.inflate( item.j(), parent, false );

            viewHolder = new b_2();
            viewHolder.a = (TextView) convertView.findViewById( android.R.id.text1 );
            viewHolder.b = (TextView) convertView.findViewById( android.R.id.text2 );
            viewHolder.c = (ImageView) convertView.findViewById( R.id.imageView );
            viewHolder.d = (ImageView) convertView.findViewById( R.id.detailImageView );
            convertView.setTag( viewHolder );
            convertView.setOnClickListener( this );
        }
        else
        {
            viewHolder = (b_2) convertView.getTag();
        }
        // The holder keeps the current position and item, which lets onClick recover them from a
        // recycled view's tag.
        viewHolder.a( position );
        viewHolder.a( item );

        convertView.setEnabled( item.b() );

        return convertView;
    }

    @Override
    public int getViewTypeCount()
    {
        return c_2.h();
    }

    @Override
    public boolean isEnabled(int position)
    {
        return getItemAt( position ).b();
    }

    public void refresh()
    {
        // Runs the rebuild on the UI thread, so refresh can be called from any thread; the
        // subclass section methods then run on the UI thread.
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                notifyDataSetChanged();
            }
        } );
    }

    /**
     * Subclasses override this to put one row above the sections; null adds none.
     */
    protected c_2 getHeaderItem()
    {
        return null;
    }

    @Override
    public void notifyDataSetChanged()
    {
        items = new ArrayList<>();

        // position tracks the flat index of the next row. Example: with a header item and sections
        // of 2, 0 and 3 items, section 0's header lands at 1, section 1 is skipped, section 2's
        // header lands at 4, and the trailing text row ends at 8.
        int position = 0;
        int numSections = getSectionCount();
        sectionPositions = new HashMap<>( numSections );

        c_2 headerItem = getHeaderItem();
        if ( headerItem != null )
        {
            items.add( headerItem );
            position += 1;
        }

        for ( int sectionIndex = 0; sectionIndex < numSections; sectionIndex++ )
        {
            int sectionCount = getSectionItemCount( sectionIndex );
            if ( sectionCount == 0 ) continue;

            items.add( getSectionHeader( sectionIndex ) );
            // position advances by getSectionItemCount, so getSectionItems must return exactly
            // that many items or every later section position shifts.
            items.addAll( getSectionItems( sectionIndex ) );

            sectionPositions.put( sectionIndex, position );
            position += sectionCount + 1;
        }

        // This row is added on every rebuild, so getCount is at least 1 afterwards.
        items.add( new TextItem( "" ) );

        // The base call comes last so observers only see the fully rebuilt list.
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        b_2 viewHolder = (b_2) v.getTag();
        c_2 item = viewHolder.b();
        a_2 position = getPositionInfo( viewHolder.a() );

        // Clicks are dropped when no listener is set or when the position maps to no section.
        if ( itemClickListener != null && position != null )
        {
            itemClickListener.onItemClick( position, item );
        }
    }


    /**
     * Receives the getPositionInfo result for the clicked row together with its item.
     */
    public interface ItemClickListener
    {
        void onItemClick(a_2 position, c_2 item);
    }
}
