/*
 * Computes absolute positions and sizes for a tree of LayoutNode2 elements and records them in a
 * parallel tree of LayoutNode objects. layout clears the NodeSizeCalculator cache, measures the
 * root and places it at the given point. layoutChildren then recurses row by row. It spreads
 * leftover vertical space between rows and leftover horizontal space within each row according to
 * the parent's config strings. It shifts each child by its own margins, writes the box back onto
 * the LayoutNode2 through its setters, and recurses into the child. Children with repeat count 1
 * or 2 are taken out of the row flow and placed against the parent's box or the root size instead.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.model.Point2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

public class LayoutEngine {
    /**
     * A non-zero width or height here replaces the measured root size when computeOffset places
     * end-aligned children.
     */
    static class Measure {
        float width;
        float height;
        float offset;
    }

    /**
     * computeOffset reads its fields, so it must be set before laying out a tree that contains a
     * child with repeat count 2.
     */
    private Measure listener;

    public void setListener(Measure measure) {
        this.listener = measure;
    }

    public LayoutNode rootNode;
    /**
     * The root of the last layout call. computeOffset also reads its cached size.
     */
    private LayoutNode2 currentNode;

    protected NodeSizeCalculator measurer = new NodeSizeCalculator();

    public void clear() {
        measurer.clear();
    }

    public void layout(LayoutNode2 node, float x, float y) {
        // A null node reuses the previous root, so the same tree can be laid out again at new
        // coordinates.
        if (node != null) {
            currentNode = node;
        }

        float width = currentNode.getWidth();
        float height = currentNode.getHeight();

        String buttonText = currentNode.getStyle().getConfig().getButtonText();

        boolean mIsInteractive = TextUtils.equals(buttonText, StringDecryptor.decrypt(""));
        // large height limit when the height is not fixed
        float mMaxLines = mIsInteractive ? height : 65536.0F;

        // The cache is cleared first so that sizes from an earlier layout are never read for this
        // tree.
        measurer.clear();
        measurer.getOrMeasureNode(currentNode, width, mMaxLines);

        // If measurement left no cached size for the root, the node's own width and height are
        // kept.
        NodeSizeCalculator.Size cachedSize = measurer.getCachedNodeSize(currentNode);

        LayoutNode rootF = new LayoutNode();
        rootF.x = x;
        rootF.y = y;
        rootF.width = cachedSize != null ? cachedSize.width : width;
        rootF.height = cachedSize != null ? cachedSize.height : height;
        rootF.id = StringDecryptor.decrypt("");
        // The root gets a fixed maxWidth. Children instead get their row's remaining width.
        rootF.maxWidth = 1280.0F;
        rootF.node = currentNode;

        // The root box is also stored on the LayoutNode2 tree, so both trees carry the same
        // coordinates.
        currentNode.setX(rootF.x);
        rootF.node.setY(rootF.y);
        rootF.node.setWidth(rootF.width);
        rootF.node.setHeight(rootF.height);

        rootNode = layoutChildren(rootF, 0);
        traverse(rootNode);
    }

    /**
     * Depth-first and pre-order: each node is logged before its children, in row order.
     */
    public void traverse(LayoutNode node) {
        if (node == null) {
            return;
        }

        LogUtils.log(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + node.node.getStyle().getId() + StringDecryptor.decrypt("") + node.width + StringDecryptor.decrypt("") + node.height + StringDecryptor.decrypt("") + node.x + StringDecryptor.decrypt("") + node.y);

        List<List<LayoutNode>> childRows = node.childRows;
        if (childRows != null && childRows.size() > 0) {
            for (List<LayoutNode> children : childRows) {
                if (children != null && children.size() > 0) {
                    for (LayoutNode childF : children) {
                        traverse(childF);
                    }
                }
            }
        }
    }

    /**
     * Fills parentF.childRows with the laid-out children and returns parentF itself. A parent
     * without a node or without rows is returned unchanged.
     */
    public LayoutNode layoutChildren(LayoutNode parentF, float level) {
        LayoutNode2 parentH = parentF.node;
        if (parentH == null) {
            return parentF;
        }

        parentH.removeEmptyRows();

        List<List<LayoutNode2>> rows = parentH.getRows();
        if (rows == null || rows.size() <= 0) {
            return parentF;
        }

        DynamicConfig configF = parentH.getStyle().getConfig();

        float mTopRatio = configF.getScaleY();
        float mRightRatio = configF.getScaleX();
        float mBottomRatio = configF.getAlpha();
        float mLeftRatio = configF.getRotation();

        float mResizeRatio = configF.getOffsetX();
        String mPlacementRatio = configF.getAnimation();
        String mImageUrl = configF.getImageUrl();

        // mLeftY and mTopY form the content origin, while mRightY and mBottomY are the content
        // width and height. For example, x=10, width=300, mLeftRatio=8, mRightRatio=8 and
        // mResizeRatio=2 give mLeftY=18 and mRightY=300-8-8-4=280.
        float mLeftY = parentF.x + mLeftRatio;
        float mTopY = parentF.y + mTopRatio;
        float mRightY = parentF.width - mLeftRatio - mRightRatio - mResizeRatio * 2;
        float mBottomY = parentF.height - mTopRatio - mBottomRatio - mResizeRatio * 2;

        Point2 childPoint = new Point2(mLeftY, mTopY);
        // An existing childRows list is reused, not replaced.
        parentF.childRows = parentF.childRows != null ? parentF.childRows : new ArrayList<>();
        float totalHeightRef = 0.0F;

        // Rows with no cached size add nothing to the total height.
        for (List<LayoutNode2> row : rows) {
            NodeSizeCalculator.Size cachedSizeF = measurer.getCachedListSize(row);
            if (cachedSizeF != null) {
                totalHeightRef += cachedSizeF.height;
            }
        }

        float startOffsetY = 0.0F;
        float rowSpacing = 0.0F;

        // Leftover height is spread only when the rows do not fill the content. Take mBottomY=100,
        // total=40 and 2 rows. The first branch offsets by 30, the second by 60, the third puts
        // equal gaps of 60/3=20 before and between rows, and the fourth puts 60 between rows with
        // no offset. The fourth needs more than one row to avoid dividing by zero.
        if (totalHeightRef < mBottomY) {
            if (TextUtils.equals(mImageUrl, StringDecryptor.decrypt(""))) {
                startOffsetY = (mBottomY - totalHeightRef) / 2.0F;
            } else if (TextUtils.equals(mImageUrl, StringDecryptor.decrypt(""))) {
                startOffsetY = mBottomY - totalHeightRef;
            } else if (TextUtils.equals(mImageUrl, StringDecryptor.decrypt(""))) {
                startOffsetY = LayoutUtils.round((mBottomY - totalHeightRef) / (rows.size() + 1));
                rowSpacing = startOffsetY;
            } else if (TextUtils.equals(mImageUrl, StringDecryptor.decrypt("")) && rows.size() > 1) {
                rowSpacing = LayoutUtils.round((mBottomY - totalHeightRef) / (rows.size() - 1));
            }
        }

        childPoint.y += startOffsetY;
        int idx = 0;

        for (List<LayoutNode2> row : rows) {
            // Child rows are stored at idx+1. The loop grows childRows to size nextIndx+1, so
            // index 0 is added but stays empty.
            int nextIndx = idx + 1;

            if (nextIndx >= parentF.childRows.size()) {
                int needMore = nextIndx - parentF.childRows.size() + 1;
                int an;
                for (an = 0; an < needMore; ++an) {
                    parentF.childRows.add(new ArrayList<>());
                }
            }

            float fixedWidth = 0.0F;

            for (LayoutNode2 childH : row) {
                DynamicConfig configChild = childH.getStyle().getConfig();
                String bgColor = configChild.getBgColor();
                int repeat = configChild.getRepeatCount();

                // fixedWidth counts only in-flow children whose bgColor differs from the decrypted
                // value. What remains, clamped at 0, becomes each child's maxWidth.
                if (!TextUtils.equals(bgColor, StringDecryptor.decrypt("")) && repeat != 1 && repeat != 2) {
                    NodeSizeCalculator.Size sizeChild = measurer.getCachedNodeSize(childH);
                    if (sizeChild != null) {
                        fixedWidth += sizeChild.width;
                    }
                }
            }

            float remainingWidth = Math.max(mRightY - fixedWidth, 0.0F);
            float childTotalWidth = 0.0F;

            // Every in-flow child's width counts here, and this total drives the horizontal
            // spacing.
            for (LayoutNode2 childF : row) {
                DynamicConfig configChildF = childF.getStyle().getConfig();
                if (configChildF.getRepeatCount() != 1 && configChildF.getRepeatCount() != 2) {
                    NodeSizeCalculator.Size sizeChild = measurer.getCachedNodeSize(childF);
                    if (sizeChild != null) {
                        childTotalWidth += sizeChild.width;
                    }
                }
            }

            float extraWidth = 0.0F;
            float padding = 0.0F;

            // Take mRightY=280, a total of 200 and 3 children. The branches give start padding 40,
            // padding 80, equal padding and gaps of 80/4=20, or gaps of 80/2=40 with none before.
            if (childTotalWidth < mRightY) {
                if (TextUtils.equals(mPlacementRatio, StringDecryptor.decrypt(""))) {
                    padding = (mRightY - childTotalWidth) / 2.0F;
                } else if (TextUtils.equals(mPlacementRatio, StringDecryptor.decrypt(""))) {
                    padding = mRightY - childTotalWidth;
                } else if (TextUtils.equals(mPlacementRatio, StringDecryptor.decrypt(""))) {
                    padding = LayoutUtils.round((mRightY - childTotalWidth) / (row.size() + 1));
                    extraWidth = padding;
                } else if (TextUtils.equals(mPlacementRatio, StringDecryptor.decrypt("")) && row.size() > 1) {
                    extraWidth = LayoutUtils.round((mRightY - childTotalWidth) / (row.size() - 1f));
                }
            }

            childPoint.x += padding;
            // The row height is the tallest in-flow child. Children with repeat count 1 or 2 never
            // make a row taller.
            float maxHeightNotFull = 0.0F;

            for (LayoutNode2 childH : row) {
                NodeSizeCalculator.Size cachedSize2 = measurer.getCachedNodeSize(childH);
                float height2 = 0.0F;
                if (cachedSize2 != null) {
                    height2 = cachedSize2.height;
                }

                DynamicConfig configChild2 = childH.getStyle().getConfig();
                int repeatIgnored = configChild2.getRepeatCount();
                maxHeightNotFull = Math.max(maxHeightNotFull, repeatIgnored == 1 || repeatIgnored == 2 ? 0.0F : height2);
            }

            for (LayoutNode2 childH : row) {
                NodeSizeCalculator.Size cachedSizeChild = measurer.getCachedNodeSize(childH);
                DynamicConfig configChild3 = childH.getStyle().getConfig();
                float minHeightChild = configChild3.getMinHeight();
                float paddingRightChild = configChild3.getPaddingRight();
                float paddingTopChild = configChild3.getPaddingTop();
                float paddingLeftChild = configChild3.getPaddingLeft();

                float widthChild = cachedSizeChild != null ? cachedSizeChild.width : 0.0F;
                float heightChild = cachedSizeChild != null ? cachedSizeChild.height : 0.0F;

                // When the parent's name matches, level becomes this row's 1-based index and is
                // passed to deeper calls.
                if (TextUtils.equals(parentH.getName(), StringDecryptor.decrypt(""))) {
                    level = nextIndx;
                }

                Point2 offsetChild;
                // Repeat count 1 places the child inside the parent's box. Repeat count 2 uses
                // computeOffset against the root size without adding the parent's origin. Any
                // other count follows the row cursor, and offsetChild then shares the childPoint
                // object.
                if (configChild3.getRepeatCount() == 1) {
                    offsetChild = computeContentPosition(parentF, configChild3, widthChild - paddingRightChild - paddingLeftChild, heightChild - minHeightChild - paddingTopChild);
                } else {
                    offsetChild = childPoint;
                }

                if (configChild3.getRepeatCount() == 2) {
                    NodeSizeCalculator.Size layoutSize = measurer.getCachedNodeSize(currentNode);
                    NodeSizeCalculator.Size contentSize = new NodeSizeCalculator.Size(widthChild - paddingRightChild - paddingLeftChild, heightChild - minHeightChild - paddingTopChild);
                    offsetChild = computeOffset(configChild3, layoutSize, contentSize);
                }

                float alignOffsetY = 0.0F;
                String hint = configF.getHint();
                // Vertical alignment applies only to children shorter than the row. With a row of
                // 50 and a child of 30, the first hint gives 10, the second gives 20, and any
                // other hint gives 0.
                if (maxHeightNotFull > heightChild && !TextUtils.equals(hint, StringDecryptor.decrypt(""))) {
                    // string switch over the two alignment keys, compiled to hash codes
                    int hintHash = hint.hashCode();
                    if (hintHash == -1364013995 && hint.equals(StringDecryptor.decrypt(""))) {
                        alignOffsetY = (maxHeightNotFull - heightChild) / 2.0F;
                    } else if (hintHash == 1742952711 && hint.equals(StringDecryptor.decrypt(""))) {
                        alignOffsetY = maxHeightNotFull - heightChild;
                    } else {
                        alignOffsetY = 0.0F;
                    }
                }

                LayoutNode childF = new LayoutNode();
                // Margins from the child config shift and shrink the measured box. A 100x40 size
                // with left 5, right 5, minHeight 4 and paddingTop 4 becomes 90x32 at (x+5,
                // y+4+alignOffsetY).
                childF.x = offsetChild.x + paddingLeftChild;
                childF.y = offsetChild.y + minHeightChild + alignOffsetY;
                childF.width = widthChild - paddingRightChild - paddingLeftChild;
                childF.height = heightChild - minHeightChild - paddingTopChild;
                // The id is a path: the parent id, a separator and the child's name.
                childF.id = parentF.id + StringDecryptor.decrypt("") + childH.getName();
                childF.parent = parentF;
                childF.node = childH;
                childF.maxWidth = remainingWidth;
                childF.row = row;

                childH.setX(childF.x);
                childF.node.setY(childF.y);
                childF.node.setWidth(childF.width);
                childF.node.setHeight(childF.height);

                // The child's subtree is laid out before the child is added to its parent's row.
                LayoutNode childFOut = layoutChildren(childF, level);

                List<LayoutNode> childRowF = parentF.childRows.get(nextIndx);
                childRowF.add(childFOut);

                // Only in-flow children move the cursor. It advances by the full measured width
                // plus the gap, not the shrunk width.
                if (childH.getStyle().getConfig().getRepeatCount() != 1 && childH.getStyle().getConfig().getRepeatCount() != 2) {
                    childPoint.x += widthChild + extraWidth;
                }
            }

            // The next row starts at the content's left edge, below this row's height plus the row
            // gap.
            childPoint.x = mLeftY;
            childPoint.y += maxHeightNotFull + rowSpacing;
            ++idx;
        }

        return parentF;
    }

    /**
     * Returns the top-left point for content of the given size inside node's box. The text value
     * picks which axes are centered. On any axis not centered, isVisible or isBold choose the
     * start or end x edge, and isItalic or isUnderline choose the top or bottom y edge, each with
     * a config margin. The first flag of each pair wins. If no text matches, or no flag is set on
     * an axis, that axis keeps the node origin. For example, with x=10, width=300, marginBottom=8
     * and content width 100, an end edge gives 10+300-8-100=202.
     */
    private Point2 computeContentPosition(LayoutNode node, DynamicConfig config,  float contentWidth, float contentHeight) {
        float nodeX = node.x;
        float nodeY = node.y;
        float pRight = config.getMarginRight();
        float pPlaceholderName = config.getGravity();
        float pValid = config.getMarginBottom();
        float pExtra = config.getRadius();
        boolean isVisible = config.isVisible();
        boolean isBold = config.isBold();
        boolean isItalic = config.isItalic();
        boolean isUnderline = config.isUnderline();

        String text = config.getText();
        float mWidthF = node.width;
        float mHeightF = node.height;
        float x = nodeX;
        float y = nodeY;

        if (TextUtils.equals(text, StringDecryptor.decrypt(""))) {
            if (isVisible) {
                x = nodeX + pRight;
            } else if (isBold) {
                x = nodeX + mWidthF - pValid - contentWidth;
            }

            if (isItalic) {
                y = nodeY + pPlaceholderName;
            } else if (isUnderline) {
                y = nodeY + mHeightF - pExtra - contentHeight;
            }
        } else if (TextUtils.equals(text, StringDecryptor.decrypt(""))) {
            x = nodeX + (mWidthF - contentWidth) / 2.0F;

            if (isItalic) {
                y = nodeY + pPlaceholderName;
            } else if (isUnderline) {
                y = nodeY + mHeightF - pExtra - contentHeight;
            }
        } else if (TextUtils.equals(text, StringDecryptor.decrypt(""))) {
            y = nodeY + (mHeightF - contentHeight) / 2.0F;

            if (isVisible) {
                x = nodeX + pRight;
            } else if (isBold) {
                x = nodeX + mWidthF - pValid - contentWidth;
            }
        } else if (TextUtils.equals(text, StringDecryptor.decrypt(""))) {
            x = nodeX + (mWidthF - contentWidth) / 2.0F;
            y = nodeY + (mHeightF - contentHeight) / 2.0F;
        }

        return new Point2(x, y);
    }

    /**
     * Like computeContentPosition, but relative to (0,0) and without centering. End edges are
     * measured from the listener's width or height when non-zero, otherwise from the root's
     * measured size. If neither flag of an axis is set, that axis stays at 0.
     */
    private Point2 computeOffset(DynamicConfig config, NodeSizeCalculator.Size layoutSize, NodeSizeCalculator.Size elementSize) {
        float pRight = config.getMarginRight();
        float pPlaceholderName = config.getGravity();
        float pValid = config.getMarginBottom();
        float pExtra = config.getRadius();
        boolean isVisible = config.isVisible();
        boolean isBold = config.isBold();
        boolean isItalic = config.isItalic();
        boolean isUnderline = config.isUnderline();

        float offsetX = isVisible ? pRight : 0f;
        float offsetY = isItalic ? pPlaceholderName : 0f;

        if (!isVisible && isBold) {
            float layoutWidth = listener.width != 0 ? listener.width : layoutSize.width;
            offsetX = layoutWidth - pValid - elementSize.width;
        }

        if (!isItalic) {
            if (isUnderline) {
                float layoutHeight = listener.height != 0 ? listener.height : layoutSize.height;
                offsetY = layoutHeight - pExtra - elementSize.height;
            } else {
                offsetY = 0;
            }
        }

        return new Point2(offsetX, offsetY);
    }

}
