/*
 * Bundles three unrelated callbacks behind one l11 implementation, picked by the variant byte
 * given at construction, with six untyped slots whose meaning depends on that variant. Variant 0
 * places each measured child using per-child data from a list. Variant 1 draws a box and a partly
 * traced check mark from animated colour and progress states. Any other variant registers
 * collapse, expand or partial-expand actions for a sheet. Callers must pass objects of the types
 * each branch casts to, or c throws ClassCastException.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class AnimatedDrawBlock extends ComposeBase implements l11 {
    /**
     * Selects the branch in c: 0 and 1 are explicit, and every other value takes the sheet-action
     * branch.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public AnimatedDrawBlock(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte variant) {
        super(1);
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.variant) {
            case 0:
                return invoke((y92) obj);
            case 1:
                // Draws the box (filled, or filled with a border) and then the animated check mark.
                hn0 drawScope = (hn0) obj;
                // The stroke width is floored to a whole number, and the same value later sets the
                // check mark's stroke width.
                float strokeWidth = (float) Math.floor(drawScope.x(2.0f));
                long fillColor = ((ColorValue) ((ListState) this.first).getValue()).value;
                long borderColor = ((ColorValue) ((ListState) this.second).getValue()).value;
                float radius = drawScope.x(2.0f);
                float halfStroke = strokeWidth / 2.0f;
                StrokeStyle borderStroke = new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30);
                // Only the width is read, so the box is always drawn as a width-by-width square.
                float width = PackedSize2.getWidth(drawScope.c());
                boolean sameColor = PackedValues.equal(fillColor, borderColor);
                FillStyle fill = FillStyle.INSTANCE;
                // With equal fill and border colours, one rounded rect fills the whole square and
                // no separate border is drawn.
                if (sameColor) {
                    hn0.a0(drawScope, fillColor, 0L, ReactionParser.size(width, width), ImageDecoder2.cornerRadius(radius), fill, 226);
                } else {
                    // Otherwise the fill is inset by the stroke width on every side and its corner
                    // radius shrinks to match, never below zero; for example, width 40 and stroke
                    // 4 give a 32 by 32 fill at offset 4.
                    hn0.a0(drawScope, fillColor, pp0.k(strokeWidth, strokeWidth), ReactionParser.size(width - (2.0f * strokeWidth), width - (2.0f * strokeWidth)), ImageDecoder2.cornerRadius(Math.max(0.0f, radius - strokeWidth)), fill, 224);
                    // The border is stroked along a rect inset by half the stroke, so the stroke's
                    // outer edge lands on the box edge: with width 40 and stroke 4, a 36 by 36
                    // rect at offset 2 covers 0 to 40.
                    hn0.a0(drawScope, borderColor, pp0.k(halfStroke, halfStroke), ReactionParser.size(width - strokeWidth, width - strokeWidth), ImageDecoder2.cornerRadius(radius - halfStroke), borderStroke, 224);
                }
                long checkColor = ((ColorValue) ((ListState) this.third).getValue()).value;
                float checkFraction = ((Number) ((TransitionChild) this.fourth).valueState.getValue()).floatValue();
                float centerFraction = ((Number) ((TransitionChild) this.fifth).valueState.getValue()).floatValue();
                CheckPathCache cache = (CheckPathCache) this.sixth;
                StrokeStyle checkStroke = new StrokeStyle(strokeWidth, 0.0f, 2, 0, 26);
                float checkSize = PackedSize2.getWidth(drawScope.c());
                // centerFraction moves the points between the lerp endpoints. At the first
                // endpoints they are (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3) of the size, which
                // forms a check. At the second, all three lie on y 0.5 with the middle point at x
                // 0.5, which forms a flat line.
                float midX = ReactionParser.lerp(0.4f, 0.5f, centerFraction);
                float midY = ReactionParser.lerp(0.7f, 0.5f, centerFraction);
                float startY = ReactionParser.lerp(0.5f, 0.5f, centerFraction);
                float endY = ReactionParser.lerp(0.3f, 0.5f, centerFraction);
                PathWrapper checkPath = cache.path;
                PathWrapper pathToDraw = cache.segment;
                // The cached path objects are reused on every draw, so the check path is cleared
                // before it is rebuilt; otherwise lines from earlier frames would remain.
                checkPath.reset();
                Path path = cache.path.path;
                path.moveTo(0.2f * checkSize, startY * checkSize);
                path.lineTo(midX * checkSize, midY * checkSize);
                path.lineTo(0.8f * checkSize, endY * checkSize);
                PathMeasureWrapper pathMeasure = cache.measure;
                pathMeasure.measure.setPath(path, false);
                // The segment path is cleared as well, so that only this frame's fraction of the
                // check is drawn.
                pathToDraw.reset();
                // Only the part of the check up to the animated fraction is drawn.
                pathMeasure.getSegment(0.0f, pathMeasure.measure.getLength() * checkFraction, pathToDraw);
                hn0.x0(drawScope, pathToDraw, checkColor, checkStroke, 52);
                return hd3.a;
            default:
                ActionScope actionScope = (ActionScope) obj;
                // Collapse is always offered. Expand is offered only when the sheet currently sits
                // at PartiallyExpanded, and partial expand only when it doesn't but that anchor
                // exists, so the last two are never set together.
                SheetController sheet = (SheetController) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                String str3 = (String) this.fourth;
                Action action = (Action) this.fifth;
                ef0 coroutineScope = (ef0) this.sixth;
                ActionRunner runner = new ActionRunner(action, (byte) 3);
                actionScope.set(ActionKeys.COLLAPSE, new LabeledAction(str, runner));
                WorkDao workDao = sheet.dragState;
                if (((SheetPosition) ((ObservedValue) workDao.current).getValue()) == SheetPosition.PartiallyExpanded) {
                    ComposeRequest composeRequest = new ComposeRequest(sheet, coroutineScope, sheet, (byte) 6);
                    actionScope.set(ActionKeys.EXPAND, new LabeledAction(str2, composeRequest));
                } else if (workDao.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    ScopedAction scopedAction = new ScopedAction(sheet, coroutineScope, (byte) 19);
                    actionScope.set(ActionKeys.PARTIAL_EXPAND, new LabeledAction(str3, scopedAction));
                }
                return hd3.a;
        }
    }

    /**
     * Walks placeables and list in step, pairing the placeable at index k with the list entry at
     * index k. The list must have at least as many entries as there are placeables, or get throws
     * IndexOutOfBoundsException. The layout direction and the three holder values are read again
     * for each child.
     */
    private hd3 invoke(y92 render) {
        z92[] placeables = (z92[]) this.first;
        List list = (List) this.second;
        za1 measureScope = (ys1) this.third;
        ResultHolder resultHolder = (ResultHolder) this.fourth;
        ResultHolder resultHolder2 = (ResultHolder) this.fifth;
        StrokeParams strokeParams = (StrokeParams) this.sixth;
        int length = placeables.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            z92 placeable = placeables[i];
            int i3 = i2 + 1;
            MeasureContext measureContext = (MeasureContext) list.get(i2);
            DrawHelper.place(render, placeable, measureContext, measureScope.getLayoutDirection(), resultHolder.value, resultHolder2.value, strokeParams.value);
            i++;
            i2 = i3;
        }
        return hd3.a;
    }
}
