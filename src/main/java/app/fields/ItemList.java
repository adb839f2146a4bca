/*
 * An abstract element that holds an indexed list of items, a name and a parent Container. Every
 * put bumps the parent's modCount, and deepCopy returns a detached copy that has its own list.
 */
package app.fields;

import java.util.ArrayList;
import app.render.ListUtils;
import app.render.TextUtils;

public abstract class ItemList extends Element {
  {
    // Runs before any constructor body, so items is never null on a new instance.
    this.items = new ArrayList();
  }

  public String name;
  public Container parent;
  public ArrayList items;

  public ItemList(final int startIndex, final int endIndex) {
    super((startIndex), (endIndex));
  }

  @Override
  public final java.lang.Object cloneNode() {
    try {
      return (clone());
    } catch (CloneNotSupportedException exception) {
      throw (new IllegalStateException(exception));
    }
  }

  @Override
  public final int size() {
    return items.size();
  }

  @Override
  public final Element deepCopy() {
    ItemList copy = ((ItemList) (this.cloneNode()));

    // Without a new list, the clone would share items with this instance.
    copy.items = new ArrayList();

    {
      ArrayList collection = this.items;
      int count = collection.size();
      int index = 0;

      while (index < count) {
        Object value = collection.get(index);

        index += 1;

        // Elements are added by reference; only the list itself is new.
        ListUtils.add((copy.items), (value));
      }
    }

    // The copy is detached, so its puts never touch the original parent's modCount.
    copy.parent = null;
    return copy;
  }

  @Override
  public String getName() {
    return name;
  }

  public final void put(final int index, final Object value) {
    // A non-negative index pads the list with nulls up to that index. With size 2, put(4, v) grows
    // the list to size 5 and then sets slot 4 to v. A negative index appends.
    if (index >= 0) {

      while (items.size() <= index) {
        ListUtils.add((items), null);
      }

      items.set(index, value);
    } else {
      ListUtils.add((items), (value));
    }

    // Only non-empty String values are merged into name; other values leave it unchanged.
    String number = ((java.lang.String) ((!(String.class.isInstance(value)) ? null : value)));

    if (!(TextUtils.isEmpty(number))) {
      name = (TextUtils.merge((number), (NameFormat.DEFAULT), (name)));
    }

    if (this.parent != null) {
      this.parent.modCount = (this.parent.modCount + 1);
    }
  }
}
