/*
 * Supplies RecyclerView divider decorations through DividerFactory. vertical(), horizontal() and
 * both() each return a factory whose create call builds a new DividerLine from that RecyclerView's
 * context with the matching draw mode. Building waits until create because the context is only
 * known once a RecyclerView is at hand.
 */
package com.syrinor.app.entity.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class DividerLines {
    /**
     * The constructor is protected rather than private, so subclasses can still be instantiated.
     */
    protected DividerLines() {
        //禁止创建实例
    }

    public static DividerFactory vertical() {
        return new DividerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.VERTICAL);
            }
        };
    }

    public static DividerFactory horizontal() {
        return new DividerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.HORIZONTAL);
            }
        };
    }

    public static DividerFactory both() {
        return new DividerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(recyclerView.getContext(), DividerLine.LineDrawMode.BOTH);
            }
        };
    }

    public interface DividerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }
}
