/*
 * Vertical list that deletes rows by swiping left. An ItemTouchHelper lets a row slide left and
 * draws a red background with the localized delete label behind it; on swipe it passes the
 * position to DeleteAdapter as pending. The adapter then keeps that row shifted by the measured
 * label-plus-margins width and shows its delete button, and a touch that reaches the list itself
 * clears the pending state. An item decoration paints the same red strip into the gap while
 * removal animations run. Text and margin sizes are computed once in initCachedVisuals and handed
 * to the adapter before it is attached.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;

import java.util.List;

public class RecyclerViewWithDelete<T> extends RecyclerView implements ILayoutAndDataSetter<T>
{
	private DeleteAdapter deleteAdapter;

	private Drawable background;
	private Paint paint;
	/**
	 * Distance from the row's right edge to where the label starts: the label width plus one
	 * margin.
	 */
	private int textAndMarginWidth;
	/**
	 * Label width plus a margin on each side: the width of the red strip and of a pending row's
	 * shift.
	 */
	private int textAndTwoMarginsWidth;
	private int halfTextHeight;
	private int leftMargin;

	/**
	 * Loaded from resources in initCachedVisuals; it is static, so all instances share it.
	 */
	private static String DELETE;
	/**
	 * In dp, converted to pixels for the current display.
	 */
	private static final int DELETE_BUTTON_MARGIN = 25;
	/**
	 * In sp, so it follows the user's font scale.
	 */
	private static final int DELETE_TEXT_SIZE = 14;

	public RecyclerViewWithDelete(final Context context)
	{
		super(context);
		init();
	}

	public RecyclerViewWithDelete(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	/**
	 * Takes a prepared adapter, whose parent the caller must already have set, since
	 * init(DeleteAdapter) does not set it.
	 */
	RecyclerViewWithDelete(final Context context, final AttributeSet attrs, final DeleteAdapter adapter)
	{
		super(context, attrs);
		init(adapter);
	}

	public RecyclerViewWithDelete(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init(DeleteAdapter adapter)
	{
		setLayoutManager(new LinearLayoutManager(getContext()));
		setHasFixedSize(true);

		// Must run before the two adapter setters below, which read the fields it fills.
		initCachedVisuals();

		adapter.setLeftMargin(leftMargin);
		adapter.setTextAndTwoMarginsWidth(textAndTwoMarginsWidth);
		deleteAdapter = adapter;

		setAdapter(deleteAdapter);
		setUpItemTouchHelper();
		setUpAnimationDecoratorHelper();
		// While a row is pending, a touch that reaches the list only clears it and is consumed, so
		// it does not also scroll.
		setOnTouchListener((view, motionEvent) -> {
			if(deleteAdapter.hasPendingDelete())
			{
				deleteAdapter.clearPendingDelete();
				return true;
			}
			else
			{
				return false;
			}
		});
	}

	private void init()
	{
		DeleteAdapter adapter = new DeleteAdapter<T>();
		adapter.setParent(this);
		init(adapter);
	}

	private void initCachedVisuals()
	{
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);

		final Resources resources = getResources();
		// Example: with a scaled density of 2, 14 sp becomes 28 px.
		final int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DELETE_TEXT_SIZE, resources.getDisplayMetrics());
		paint.setTextSize(textSize);
		paint.setFakeBoldText(true);

		Rect textBounds = new Rect();
		DELETE = resources.getString(R.string.delete);
		paint.getTextBounds(DELETE, 0, DELETE.length(), textBounds);
		int deleteMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DELETE_BUTTON_MARGIN, resources.getDisplayMetrics());
		// Example: a label 80 px wide and a 25 dp margin at density 2 (50 px) give 130 here and
		// 180 for the two-margin width.
		textAndMarginWidth = textBounds.width() + deleteMargin;
		textAndTwoMarginsWidth = textAndMarginWidth + deleteMargin;
		// Half the label height is added to the row's vertical centre to place the baseline, so
		// the text appears centred.
		halfTextHeight = textBounds.height() / 2;

		background = new ColorDrawable(Color.RED);

		// Left padding of 5 dp used for rows that are not pending.
		leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics());
	}

	@Override
	public void setItemLayoutId(int layoutId)
	{
		deleteAdapter.setContentLayoutId(layoutId);
	}

	@Override
	public void setData(final List<T> newItems, int itemPosition)
	{
		deleteAdapter.setData(newItems, itemPosition);
	}

	DeleteAdapter getDeleteAdapter()
	{
		return deleteAdapter;
	}

	public void setRowDeleter(IRowDeleter deleter)
	{
		deleteAdapter.setRowDeleter(deleter);
	}

	private void setUpItemTouchHelper()
	{
		ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT)
		{
			@SuppressWarnings({"EmptyMethod"})
			@Override
			public int getSwipeDirs(RecyclerView recyclerView, ViewHolder viewHolder)
			{
				int itemIndex = viewHolder.getAdapterPosition();

				//only allow swiping of rows that have not shown the red background
				if(deleteAdapter.isPendingDelete(itemIndex))
				{
					return 0;
				}
				else
				{
					return super.getSwipeDirs(recyclerView, viewHolder);
				}
			}

			@Override
			public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target)
			{
				// Drag directions are 0 in the constructor, so no move is ever accepted.
				return false;
			}

			@Override
			public void onSwiped(ViewHolder viewHolder, int swipeDir)
			{
				// The adapter's change notice rebinds the swiped row with its shifted padding and
				// its delete button.
				int itemIndex = viewHolder.getAdapterPosition();
				deleteAdapter.setPendingDelete(itemIndex);
			}

			@SuppressWarnings("EmptyMethod")
			@Override
			public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
			{
				View itemView = viewHolder.itemView;

				// skip rows that no longer have an adapter position
				if(viewHolder.getAdapterPosition() == -1)
				{
					return;
				}

				// Current right edge of the sliding row; dX is negative for a left swipe.
				int swipeRight = (int) (itemView.getRight() + dX);
				int pendingDeleteLeft = itemView.getRight() - textAndTwoMarginsWidth;

				// The red area follows the swipe until it reaches the strip width: on a row ending
				// at 1080 with a 180 px strip, dX -100 gives left max(980, 900) = 980, and dX -500
				// gives max(580, 900) = 900.
				int backgroundLeftBounds = Math.max(swipeRight, pendingDeleteLeft);
				int backgroundRightBounds = itemView.getRight();
				background.setBounds(backgroundLeftBounds, itemView.getTop(), backgroundRightBounds, itemView.getBottom());
				background.draw(c);

				paint.setColor(Color.WHITE);
				// The label sits at a fixed spot and is uncovered as the row slides off it.
				c.drawText(DELETE, itemView.getRight() - textAndMarginWidth, itemView.getTop() + itemView.getHeight() / 2 + halfTextHeight, paint);

				// The library call applies the swipe translation to the row itself.
				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			}
		};
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
		itemTouchHelper.attachToRecyclerView(this);
	}

	private void setUpAnimationDecoratorHelper()
	{
		addItemDecoration(new ItemDecoration()
		{
			@Override
			public void onDraw(Canvas canvas, RecyclerView parent, State state)
			{
				// Runs only during item animations, so the red strip stays visible in the gap a
				// deleted row leaves as the rows close up.
				if(parent.getItemAnimator().isRunning())
				{
					// this code expects there to be a maximum of 1 item that is removing and 1 item that is filling in but not a removing item at the same time
					View firstRemoving = null;
					View firstFilling = null;
					// Only views attached to the layout are checked, so only rows on screen count.
					int childCount = parent.getLayoutManager().getChildCount();

					for(int i = 0; i < childCount; i++)
					{
						View child = parent.getLayoutManager().getChildAt(i);

						if(child.getTranslationY() < 0)
						{
							// item is removing
							firstRemoving = child;
						}
						else if(child.getTranslationY() > 0)
						{
							// item is filling in from above
							if(firstFilling == null)
							{
								firstFilling = child;
							}
						}
					}

					int top = 0;
					int bottom = 0;
					// The strip has the same width as a pending row's shift and sits against the
					// view's right edge.
					int left = parent.getWidth() - textAndTwoMarginsWidth;
					int right = parent.getWidth();

					if(firstRemoving != null)
					{
						// The removing row moves up, so its visible bottom is its layout bottom
						// plus its negative translation.
						top = firstRemoving.getBottom() + (int) firstRemoving.getTranslationY();

						if(firstFilling != null)
						{
							// The strip ends where the first row filling in is now drawn.
							bottom = firstFilling.getTop() + (int) firstFilling.getTranslationY();
						}
						else
						{
							bottom = firstRemoving.getBottom();
						}
					}
					else if(firstFilling != null)
					{
						// With no removing row, the strip covers the space the filling row has not
						// yet moved through.
						top = firstFilling.getTop();
						bottom = firstFilling.getTop() + (int) firstFilling.getTranslationY();
					}

					// If neither kind of row was found, top and bottom stay 0 and the strip has no
					// height.
					background.setBounds(left, top, right, bottom);
					background.draw(canvas);
				}
				super.onDraw(canvas, parent, state);
			}
		});
	}

	@Override
	public void setShouldLock(boolean shouldLock)
	{

	}
}
