/*
 * Computes the width and height of a tree of layout nodes, where each node is either a leaf sized
 * by a native measurer or a group that holds rows of child nodes. measureNodeLayout sizes a group
 * from its rows. Each row goes through measureListCached to measureFlexRow, which sizes its
 * children through getOrMeasureNode and shares out the width with FlexSolver. Leaves go through
 * measureNodeSize, measureNodeBounded and measureWithCache to computeNativeSize. Three maps hold
 * node, row and raw leaf results. When a later pass changes a child's bounds, removeNodeCache and
 * removeListCache drop the stale entries (recursively) before remeasuring, and clear empties all
 * three maps.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.beldetec.vpn.StringDecryptor;

/**
 * Measures dynamic layout nodes and their rows, caching the results.
 */
public class NodeSizeCalculator {
    /**
     * Group and leaf results keyed only by node name, so nodes sharing a name share one entry; a
     * stored size of zero width and zero height is treated as missing by getOrMeasureNode.
     */
    public Map<String, Size> nodeCache = new HashMap();
    /**
     * Row results keyed by buildListKey (child names in order); as with nodeCache, a zero-by-zero
     * entry is remeasured on the next read.
     */
    public Map<String, Size> listCache = new HashMap();
    /**
     * Raw native leaf results keyed by name plus both bounds, so one leaf can hold several entries
     * for different limits; only clear removes them, the remove helpers never touch this map.
     */
    public Map<String, Size> sizeCache = new HashMap();
    private double randomValue = Math.random();

    /**
     * The key joins the name, both bounds and two constant pieces, so node "t" at 100.0 by 50.0
     * and at 100.0 by 60.0 get separate entries. On a miss the native result is stored even when
     * it is zero, unlike the other two caches.
     */
    private Size measureWithCache(LayoutNode2 layoutNode2, float maxWidth, float maxHeight) {
        StringBuilder sb = new StringBuilder();
        sb.append(layoutNode2.getName());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(maxWidth);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(maxHeight);
        String key = sb.toString();
        if (this.sizeCache.containsKey(key)) {
            return this.sizeCache.get(key);
        }
        Size measured = measureNodeUncached(layoutNode2, maxWidth, maxHeight);
        this.sizeCache.put(key, measured);
        return measured;
    }

    /**
     * Copies style config values into MeasureParams and hands them, together with the style id,
     * the enabled and loop flags and the minimum width, to the native measurer; maxHeight does not
     * reach the measurer at all.
     */
    private Size measureNodeUncached(LayoutNode2 layoutNode2, float maxWidth, float maxHeight) {
        Size size = new Size();
        DynamicConfig config = layoutNode2.getStyle().getConfig();
        layoutNode2.getStyle().getId();
        config.isAutoPlay();
        float translateX = config.getTranslateX();
        int duration = config.getDuration();
        double ratio = config.getRatio();
        int delay = config.getDelay();
        boolean clickable = config.isEnabled();
        boolean isLoop = config.isLoop();
        int minWidth = config.getMinWidth();
        MeasureParams measureParams = new MeasureParams();
        measureParams.fontScale = translateX;
        measureParams.alignment = duration;
        measureParams.maxLines = delay;
        measureParams.lineSpacing = ratio;
        measureParams.maxWidth = maxWidth;
        Size result = computeNativeSize(layoutNode2.getStyle().getId(), measureParams, clickable, isLoop, minWidth, layoutNode2);
        return result;
    }

    /**
     * Sizes a leaf against the available box. It returns zero when the style has neither an id nor
     * a label, or when the style type matches one configured value. The bgColor mode picks the
     * width: capped at the declared width, fitted to the content plus outer spacing, or fixed at
     * the declared width. The buttonText mode picks the height: derived from the width through an
     * aspect ratio, capped at the declared height plus padding, or fixed at the declared height.
     */
    public Size measureNodeSize(LayoutNode2 layoutNode2, float availableWidth, float availableHeight) {
        if (TextUtils.isEmpty(layoutNode2.getStyle().getId()) && layoutNode2.getStyle().getConfig().getLabel() == null) {
            return new Size(0.0f, 0.0f);
        }
        if (TextUtils.equals(layoutNode2.getStyle().getType(), StringDecryptor.decrypt(""))) {
            return new Size(0.0f, 0.0f);
        }
        float width = layoutNode2.getWidth();
        float height = layoutNode2.getHeight();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        DynamicConfig config = layoutNode2.getStyle().getConfig();
        String bgColor = config.getBgColor();
        String buttonText = config.getButtonText();
        float paddingHorizontal = layoutNode2.getPaddingHorizontal();
        float paddingVertical = layoutNode2.getPaddingVertical();
        float outerWidth = layoutNode2.getOuterWidth();
        float outerHeight = layoutNode2.getOuterHeight();
        // Content height is only measured when buttonText asks for it, and it is measured within
        // the already capped width, so text wraps at that width.
        if (TextUtils.equals(bgColor, StringDecryptor.decrypt(""))) {
            availableWidth = Math.min(width, availableWidth);
            if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
                height = measureNodeBounded(layoutNode2, availableWidth - outerWidth, availableHeight - outerHeight).height + outerHeight;
            }
        } else if (TextUtils.equals(bgColor, StringDecryptor.decrypt(""))) {
            // Width follows the content: the bounded native width plus outer spacing, never more
            // than the available width.
            Size bounded = measureNodeBounded(layoutNode2, availableWidth - outerWidth, availableHeight - outerHeight);
            availableWidth = bounded.width + outerWidth;
            if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
                height = bounded.height + outerHeight;
            }
        } else if (!TextUtils.equals(bgColor, StringDecryptor.decrypt(""))) {
            availableWidth = width;
        } else if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            height = measureNodeBounded(layoutNode2, availableWidth - outerWidth, availableHeight - outerHeight).height + outerHeight;
        }
        if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            // height holds the aspect ratio here
            float scaledHeight = Math.round((availableWidth - paddingHorizontal) / height) + paddingVertical;
            // If the derived height overflows, the height limit is kept and the width is cut to
            // keep the ratio; with a height limit of 100 in the example above, the width becomes
            // round(90 * 1.5) + 20 = 155 and the height stays 100.
            if (scaledHeight > availableHeight) {
                availableWidth = Math.round((availableHeight - paddingVertical) * height) + paddingHorizontal;
            } else {
                availableHeight = scaledHeight;
            }
        } else if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            availableHeight = Math.min(height + paddingVertical, availableHeight);
        } else if (!TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            availableHeight = height;
        }
        Size size = new Size();
        size.width = availableWidth;
        size.height = availableHeight;
        return size;
    }

    /**
     * Returns a zero size when the style has no config; otherwise it clamps the cached native size
     * to both limits in a new Size, so clamping leaves the cached entry as it was.
     */
    public Size measureNodeBounded(LayoutNode2 layoutNode2, float maxWidth, float maxHeight) {
        Size size = new Size();
        if (layoutNode2.getStyle().getConfig() == null) {
            return size;
        }
        Size measured = measureWithCache(layoutNode2, maxWidth, maxHeight);
        size.width = Math.min(measured.width, maxWidth);
        size.height = Math.min(measured.height, maxHeight);
        return size;
    }

    /**
     * A null node yields null. Because a zero-by-zero result is cached and then read as missing,
     * such nodes are measured again on every call.
     */
    public Size getOrMeasureNode(LayoutNode2 layoutNode2, float maxWidth, float maxHeight) {
        if (layoutNode2 == null) {
            return null;
        }
        Size cachedNodeSize = getCachedNodeSize(layoutNode2);
        if (cachedNodeSize == null || (cachedNodeSize.width == 0.0f && cachedNodeSize.height == 0.0f)) {
            cachedNodeSize = measureNodeLayout(layoutNode2, maxWidth, maxHeight);
            cacheNodeSize(layoutNode2, cachedNodeSize);
        }
        return cachedNodeSize;
    }

    /**
     * Sizes a group. A non-positive bound gives zero at once, and a node that isEmpty reports as
     * empty is measured as a leaf. Content width is the declared width capped by maxWidth, unless
     * bgColor matches either of two values, in which case the full maxWidth is used; outer spacing
     * is then subtracted. Example: declared 300, maxWidth 250 and outer 20 give 230.
     */
    public Size measureNodeLayout(LayoutNode2 layoutNode2, float maxWidth, float maxHeight) {
        Size size = new Size();
        float stretchCount = 0.0f;
        if (maxHeight <= 0.0f || maxWidth <= 0.0f) {
            size.width = 0.0f;
            size.height = 0.0f;
            return size;
        }
        if (layoutNode2.isEmpty()) {
            return measureNodeSize(layoutNode2, maxWidth, maxHeight);
        }
        float width = layoutNode2.getWidth();
        float height = layoutNode2.getHeight();
        float outerWidth = layoutNode2.getOuterWidth();
        float outerHeight = layoutNode2.getOuterHeight();
        DynamicConfig config = layoutNode2.getStyle().getConfig();
        String bgColor = config.getBgColor();
        String buttonText = config.getButtonText();
        float contentWidth = ((!TextUtils.equals(bgColor, StringDecryptor.decrypt(""))
                && !TextUtils.equals(bgColor, StringDecryptor.decrypt(""))) ? Math.min(width, maxWidth) : maxWidth) - outerWidth;
        float boxHeight;
        if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            // Ratio mode, for example: content 230, ratio 2 and outer 10 give 115 + 10 = 125. With
            // maxHeight 100 the width is cut to round(90 * 2) = 180 and the box height to 100.
            boxHeight = Math.round(contentWidth / height) + outerHeight;
            if (boxHeight > maxHeight) {
                contentWidth = Math.round((maxHeight - outerHeight) * height);
                boxHeight = maxHeight;
            }
        } else if (!TextUtils.equals(buttonText, StringDecryptor.decrypt(""))
                && !TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            // Declared height capped by maxHeight; the remaining modes take the whole maxHeight as
            // the box.
            boxHeight = Math.min(height, maxHeight);
        } else {
            boxHeight = maxHeight;
        }
        float contentHeight = boxHeight - outerHeight;
        List<List<LayoutNode2>> rows = layoutNode2.getRows();
        float maxRowWidth = 0.0f;
        float totalHeight = 0.0f;
        // Rows that hold a stretching child add no width, because they expand to whatever the
        // other rows settle on; every row adds its height to the total.
        for (List<LayoutNode2> row : rows) {
            Size rowSize = measureListCached(row, contentWidth, contentHeight);
            if (containsStretchChild(row)) {
                stretchCount += 1.0f;
            } else {
                maxRowWidth = Math.max(maxRowWidth, rowSize.width);
            }
            totalHeight += rowSize.height;
        }
        // In one bgColor mode the width becomes the widest non-stretching row. If every row
        // stretches (including when there are no rows), the width becomes maxWidth. Otherwise each
        // row's cache is dropped and the row is remeasured at that width; the remeasured sizes are
        // not read here, but later reads find them in listCache.
        if (TextUtils.equals(bgColor, StringDecryptor.decrypt(""))) {
            if (stretchCount == rows.size()) {
                maxRowWidth = maxWidth;
            } else {
                for (List<LayoutNode2> row : rows) {
                    removeListCache(row);
                    measureListCached(row, maxRowWidth, contentHeight);
                }
            }
        } else {
            maxRowWidth = contentWidth;
        }
        // In this buttonText mode the content height shrinks to the rows' total when the total
        // fits within maxHeight, and otherwise the rows are rebalanced. In the next two modes rows
        // are rebalanced only when they overflow the content height, which otherwise stays at the
        // box height.
        if (TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) {
            if (totalHeight <= maxHeight) {
                contentHeight = totalHeight;
            } else {
                balanceChildLists(rows, maxRowWidth, contentHeight);
            }
        } else if ((TextUtils.equals(buttonText, StringDecryptor.decrypt(""))
                || TextUtils.equals(buttonText, StringDecryptor.decrypt(""))) && contentHeight < totalHeight) {
            balanceChildLists(rows, maxRowWidth, contentHeight);
        }
        float resultHeight = contentHeight + outerHeight;
        size.width = maxRowWidth + outerWidth;
        size.height = resultHeight;
        return size;
    }

    /**
     * Splits the row by repeat count: nodes with a count of 1 or 2 are measured on their own and
     * add nothing to the row size. If no other nodes remain, the result is zero, and listCache
     * then treats it as missing. The other nodes share the width through flex items, and their
     * sizes are then remeasured at the solved widths.
     */
    private Size measureFlexRow(List<LayoutNode2> list, float maxWidth, float maxHeight) {
        buildListKey(list);
        Size size = new Size();
        List<LayoutNode2> fixedNodes = new ArrayList<>();
        List<LayoutNode2> flexNodes = new ArrayList<>();
        for (LayoutNode2 layoutNode2 : list) {
            DynamicConfig config = layoutNode2.getStyle().getConfig();
            if (config.getRepeatCount() == 1 || config.getRepeatCount() == 2) {
                fixedNodes.add(layoutNode2);
            }
            if (config.getRepeatCount() != 1 && config.getRepeatCount() != 2) {
                flexNodes.add(layoutNode2);
            }
        }
        for (LayoutNode2 fixedNode : fixedNodes) {
            getOrMeasureNode(fixedNode, maxWidth, maxHeight);
        }
        if (flexNodes.size() <= 0) {
            return size;
        }
        List<Float> measuredWidths = new ArrayList<>();
        for (LayoutNode2 flexNode : flexNodes) {
            measuredWidths.add(Float.valueOf(getOrMeasureNode(flexNode, maxWidth, maxHeight).width));
        }
        List<FlexItem> flexItems = new ArrayList<>();
        float rowHeight = 0.0f;
        for (int i = 0; i < flexNodes.size(); i++) {
            LayoutNode2 flexNode = flexNodes.get(i);
            String bgColor = flexNode.getStyle().getConfig().getBgColor();
            float width = flexNode.getWidth();
            // A node stretches when its bgColor matches one value; for a second value the flag is
            // worked out from its rows below.
            boolean stretch = TextUtils.equals(bgColor, StringDecryptor.decrypt(""));
            if (TextUtils.equals(bgColor, StringDecryptor.decrypt(""))) {
                // a group stretches when any of its rows has a stretching child
                stretch = false;
                List<List<LayoutNode2>> rows = flexNode.getRows();
                if (rows != null && rows.size() > 0) {
                    for (List<LayoutNode2> row : rows) {
                        if (containsStretchChild(row)) {
                            stretch = true;
                            break;
                        }
                    }
                }
            }
            FlexItem flexItem = new FlexItem();
            // A non-stretching item starts at its measured width and is marked flexible; a
            // stretching item starts at its declared width, is not flexible, and keeps its
            // measured width as baseSize.
            if (!stretch) {
                width = measuredWidths.get(i).floatValue();
            }
            flexItem.size = width;
            flexItem.flexible = !stretch;
            flexItem.baseSize = stretch ? measuredWidths.get(i).floatValue() : 0.0f;
            flexItems.add(flexItem);
        }
        // Overflow is trimmed from shrinkable items before solving, so FlexSolver gets a total
        // that already fits where possible.
        shrinkFlexItems(flexItems, maxWidth, flexNodes);
        List<FlexItem> solved = FlexSolver.solve(maxWidth, flexItems);
        float totalWidth = 0.0f;
        // The row width is the sum of the solved sizes; any node whose solved width differs from
        // its first measurement loses its cached entries, so the remeasure below uses the new
        // width.
        for (int i = 0; i < flexNodes.size(); i++) {
            totalWidth += solved.get(i).size;
            if (measuredWidths.get(i).floatValue() != solved.get(i).size) {
                removeNodeCache(flexNodes.get(i));
            }
        }
        // allFilling turns true only when the last node is reached with every node filling; for
        // example, three filling nodes give true, while two filling nodes and one other stop at
        // the third with false.
        int counted = 0;
        boolean allFilling = false;
        for (LayoutNode2 flexNode : flexNodes) {
            counted++;
            if (!isFillingNode(flexNode)) {
                allFilling = false;
                break;
            }
            if (counted == flexNodes.size()) {
                allFilling = true;
            }
        }
        if (allFilling) {
            rowHeight = maxHeight;
        }
        // Filling nodes are left out of the row height, so only the other children set it; when
        // all nodes fill, the row takes maxHeight instead.
        List<Size> childSizes = new ArrayList<>();
        for (int i = 0; i < flexNodes.size(); i++) {
            LayoutNode2 flexNode = flexNodes.get(i);
            Size childSize = getOrMeasureNode(flexNode, solved.get(i).size, maxHeight);
            if (!isFillingNode(flexNode)) {
                rowHeight = Math.max(rowHeight, childSize.height);
            }
            childSizes.add(childSize);
        }
        List<Float> childHeights = new ArrayList<>();
        for (Size childSize : childSizes) {
            childHeights.add(Float.valueOf(childSize.height));
        }
        // When the row height comes from the non-filling children, each filling child whose height
        // differs is remeasured at that height so it fills the row; the new sizes go to the caches
        // only.
        if (!allFilling) {
            for (int i = 0; i < flexNodes.size(); i++) {
                LayoutNode2 flexNode = flexNodes.get(i);
                if (isFillingNode(flexNode) && childHeights.get(i).floatValue() != rowHeight) {
                    removeNodeCache(flexNode);
                    getOrMeasureNode(flexNode, solved.get(i).size, rowHeight);
                }
            }
        }
        size.width = totalWidth;
        size.height = rowHeight;
        return size;
    }

    /**
     * First returns true if any node's bgColor matches the stretch value. Otherwise it looks at
     * group children (a second bgColor value) and checks their rows recursively. A row that fails
     * jumps to the next child and resets the flag, so a later failing group can undo an earlier
     * match. An empty list gives false.
     */
    private boolean containsStretchChild(List<LayoutNode2> list) {
        boolean hasStretch;
        Iterator<LayoutNode2> iterator = list.iterator();
        while (true) {
            hasStretch = false;
            if (!iterator.hasNext()) {
                break;
            } else if (TextUtils.equals(iterator.next().getStyle().getConfig().getBgColor(), StringDecryptor.decrypt(""))) {
                hasStretch = true;
                break;
            }
        }
        if (hasStretch) {
            return true;
        }
        Iterator<LayoutNode2> childIterator = list.iterator();
        children:
        while (true) {
            boolean allRowsStretch = false;
            while (childIterator.hasNext()) {
                LayoutNode2 child = childIterator.next();
                if (TextUtils.equals(child.getStyle().getConfig().getBgColor(), StringDecryptor.decrypt(""))) {
                    List<List<LayoutNode2>> rows = child.getRows();
                    if (rows != null) {
                        int count = 0;
                        for (List<LayoutNode2> row : rows) {
                            count++;
                            if (!containsStretchChild(row)) {
                                continue children;
                            }
                            if (count == rows.size()) {
                                allRowsStretch = true;
                            }
                        }
                    }
                }
            }
            return allRowsStretch;
        }
    }

    private String getNodeKey(LayoutNode2 layoutNode2) {
        return layoutNode2.getName();
    }

    /**
     * Row-level cache over measureFlexRow; a zero-by-zero entry counts as missing, so rows whose
     * nodes all have repeat count 1 or 2 are recomputed on every call.
     */
    private Size measureListCached(List<LayoutNode2> list, float maxWidth, float maxHeight) {
        Size cachedListSize = getCachedListSize(list);
        if (cachedListSize == null || (cachedListSize.width == 0.0f && cachedListSize.height == 0.0f)) {
            cachedListSize = measureFlexRow(list, maxWidth, maxHeight);
            cacheListSize(list, cachedListSize);
        }
        return cachedListSize;
    }

    /**
     * A node fills its parent when its buttonText matches one value, or when isFixedGroup holds
     * for it; null is never filling.
     */
    private boolean isFillingNode(LayoutNode2 layoutNode2) {
        if (layoutNode2 == null) {
            return false;
        }
        if (TextUtils.equals(layoutNode2.getStyle().getConfig().getButtonText(), StringDecryptor.decrypt(""))) {
            return true;
        }
        return isFixedGroup(layoutNode2);
    }

    /**
     * The params go to the native measurer as a JSON string, together with the node id and style
     * type.
     */
    private Size computeNativeSize(String str, MeasureParams measureParams, boolean clickable, boolean isLoop, int minWidth, LayoutNode2 layoutNode2) {
        JSONObject json = MeasureParams.toJson(measureParams);
        return NativeSizeMeasurer.measure(str, layoutNode2.getStyle().getType(), json.toString(), clickable, isLoop, minWidth);
    }

    /**
     * Drops the node's entry, then recursively every row beneath it and the nodes in those rows;
     * sizeCache entries stay.
     */
    private void removeNodeCache(LayoutNode2 layoutNode2) {
        String nodeKey = getNodeKey(layoutNode2);
        this.nodeCache.remove(nodeKey);
        List<List<LayoutNode2>> list = layoutNode2.getRows();
        if (list != null && list.size() > 0) {
            for (List<LayoutNode2> row : list) {
                removeListCache(row);
            }
        }
    }

    /**
     * Shares maxHeight among the rows. Rows holding a weighted child get size 1 and are not
     * flexible; the others start at their measured height and are flexible. The secondary
     * buttonText value counts as weighted only when no row is weighted in the strict sense. After
     * solving, each row whose size changed is remeasured at its new height. A null or empty list
     * does nothing.
     */
    private void balanceChildLists(List<List<LayoutNode2>> list, float maxWidth, float maxHeight) {
        if (list == null || list.size() <= 0) {
            return;
        }
        boolean anyWeighted = false;
        for (List<LayoutNode2> row : list) {
            if (containsWeightedChild(row, false)) {
                anyWeighted = true;
            }
        }
        List<FlexItem> flexItems = new ArrayList<>();
        for (List<LayoutNode2> row : list) {
            FlexItem flexItem = new FlexItem();
            boolean weighted = containsWeightedChild(row, !anyWeighted);
            Size rowSize = measureListCached(row, maxWidth, maxHeight);
            flexItem.size = weighted ? 1.0f : rowSize.height;
            flexItem.flexible = !weighted;
            flexItems.add(flexItem);
        }
        List<FlexItem> solved = FlexSolver.solve(maxHeight, flexItems);
        for (int i = 0; i < list.size(); i++) {
            if (flexItems.get(i).size != solved.get(i).size) {
                List<LayoutNode2> row = list.get(i);
                removeListCache(row);
                measureListCached(row, maxWidth, solved.get(i).size);
            }
        }
    }

    /**
     * Joins the child names with a constant piece between them, for example "a", piece, "b",
     * piece, "c"; two rows with the same names in the same order share one cache entry.
     */
    private String buildListKey(List<LayoutNode2> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (i < list.size() - 1) {
                sb.append(name);
                sb.append(StringDecryptor.decrypt(""));
            } else {
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * True when any node's buttonText matches the primary value (or, if includeSecondary is set,
     * the secondary value), and otherwise when any node is a fixed group. It recurses through
     * isFixedGroup and isFillingNode.
     */
    private boolean containsWeightedChild(List<LayoutNode2> list, boolean includeSecondary) {
        boolean found;
        Iterator<LayoutNode2> iterator = list.iterator();
        while (true) {
            found = false;
            if (!iterator.hasNext()) {
                break;
            }
            String buttonText = iterator.next().getStyle().getConfig().getButtonText();
            if (TextUtils.equals(buttonText, StringDecryptor.decrypt("")) || (includeSecondary && TextUtils.equals(buttonText, StringDecryptor.decrypt("")))) {
                found = true;
                break;
            }
        }
        if (found) {
            return true;
        }
        for (LayoutNode2 layoutNode2 : list) {
            if (isFixedGroup(layoutNode2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A fixed group must not be empty and must have the matching buttonText. With one row it holds
     * only if every child fills, so an empty single row counts. With several rows it holds if any
     * row has a weighted child, with the secondary value included. Null or empty rows give false.
     */
    private boolean isFixedGroup(LayoutNode2 layoutNode2) {
        if (layoutNode2.isEmpty() || !TextUtils.equals(layoutNode2.getStyle().getConfig().getButtonText(), StringDecryptor.decrypt(""))) {
            return false;
        }
        List<List<LayoutNode2>> list = layoutNode2.getRows();
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                Iterator<LayoutNode2> iterator = list.get(0).iterator();
                while (iterator.hasNext()) {
                    if (!isFillingNode(iterator.next())) {
                        return false;
                    }
                }
                return true;
            }
            for (List<LayoutNode2> row : list) {
                if (containsWeightedChild(row, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If the flexible sizes add up to more than maxWidth, the overflow is split equally among
     * flexible items whose node has empty content. If there are none, nothing changes and
     * FlexSolver receives the overflow.
     */
    private void shrinkFlexItems(List<FlexItem> list, float maxWidth, List<LayoutNode2> nodes) {
        float flexibleTotal = 0.0f;
        for (FlexItem flexItem : list) {
            if (flexItem.flexible) {
                flexibleTotal += flexItem.size;
            }
        }
        if (flexibleTotal > maxWidth) {
            int shrinkableCount = 0;
            for (int i = 0; i < nodes.size(); i++) {
                if (list.get(i).flexible && nodes.get(i).hasEmptyContent()) {
                    shrinkableCount++;
                }
            }
            if (shrinkableCount > 0) {
                // spread the overflow evenly, rounded up to three decimals
                float shrinkBy = (float) (Math.ceil(((flexibleTotal - maxWidth) / shrinkableCount) * 1000.0f) / 1000.0d);
                for (int i = 0; i < nodes.size(); i++) {
                    FlexItem flexItem = list.get(i);
                    if (flexItem.flexible && nodes.get(i).hasEmptyContent()) {
                        flexItem.size -= shrinkBy;
                    }
                }
            }
        }
    }

    /**
     * Mutable width and height pair, zero by default; the caches hand out their own instances, so
     * changing a returned Size changes the cached value too.
     */
    static class Size {
        float height;
        float width;

        public Size() {
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decrypt(""));
            sb.append(this.width);
            sb.append(StringDecryptor.decrypt(""));
            sb.append(this.height);
            sb.append("");
            return sb.toString();
        }

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Keys are built from names only, so entries left from an earlier tree would be returned for
     * nodes with the same names until this is called.
     */
    public void clear() {
        this.sizeCache.clear();
        this.nodeCache.clear();
        this.listCache.clear();
    }

    /**
     * Drops the row's entry and, through removeNodeCache, every entry beneath it; a null or empty
     * row does nothing.
     */
    private void removeListCache(List<LayoutNode2> list) {
        if (list != null && list.size() > 0) {
            this.listCache.remove(buildListKey(list));
            for (LayoutNode2 layoutNode2 : list) {
                removeNodeCache(layoutNode2);
            }
        }
    }

    public Size getCachedNodeSize(LayoutNode2 layoutNode2) {
        return this.nodeCache.get(getNodeKey(layoutNode2));
    }

    public Size getCachedListSize(List<LayoutNode2> list) {
        return this.listCache.get(buildListKey(list));
    }

    private void cacheNodeSize(LayoutNode2 layoutNode2, Size size) {
        this.nodeCache.put(getNodeKey(layoutNode2), size);
    }

    private void cacheListSize(List<LayoutNode2> list, Size size) {
        this.listCache.put(buildListKey(list), size);
    }

    /**
     * One length given to FlexSolver: size is the working length, flexible marks what the solver
     * may change, and baseSize holds the measured width of stretching items (zero for the others).
     * clone copies the fields and returns null if the copy throws.
     */
    static class FlexItem implements Cloneable {
        float baseSize;
        boolean flexible;
        float size;

        @Override
        public Object clone() {
            FlexItem flexItem;
            try {
                flexItem = (FlexItem) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                flexItem = null;
            }
            return flexItem;
        }
    }

    /**
     * Carries config values to the native measurer. In measureNodeUncached, translateX fills
     * fontScale, duration fills alignment, delay fills maxLines and ratio fills lineSpacing.
     */
    static class MeasureParams {
        int alignment;
        float fontScale;
        double lineSpacing;
        int maxLines;
        float maxWidth;

        /**
         * Writes the five fields under constant keys; a JSONException is printed, and the object
         * is returned with whatever was put before the failure.
         */
        static JSONObject toJson(MeasureParams measureParams) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecryptor.decrypt(""), measureParams.fontScale);
                jSONObject.put(StringDecryptor.decrypt(""), measureParams.alignment);
                jSONObject.put(StringDecryptor.decrypt(""), measureParams.lineSpacing);
                jSONObject.put(StringDecryptor.decrypt(""), measureParams.maxWidth);
                jSONObject.put(StringDecryptor.decrypt(""), measureParams.maxLines);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jSONObject;
        }
    }
}
