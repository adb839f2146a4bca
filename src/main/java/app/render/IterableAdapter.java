/*
 * Adapts several kinds of source object to Iterable, choosing the iteration by the kind fixed at
 * construction. Kind 0 iterates a NameMap's values. Kinds 1 and 2 wrap the entries of an
 * EntryTable or the items of a ResourceList in an EntryIterator. Kind 3 turns any array or single
 * value into an iterator, and any other kind treats the source as an ArrayList. The one-argument
 * constructor always uses kind 3, while getItem and lookupEntry assume an ArrayList or a NameMap
 * source respectively.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableAdapter implements Iterable {
   
   /**
    * Fixed at construction, while source can be assigned afterwards; a source that does not match
    * the kind fails with ClassCastException when iterated.
    */
   public final int kind;
   public Object source;
   
   @Override public final Iterator iterator() {
	   switch(this.kind) {
	   case 0:  
		   return ((NameMap) this.source).values().iterator();
	   case 1:   
	   {
         EntryIterator baseObjEnum = new EntryIterator(0);
         baseObjEnum.inner = ((EntryTable) this.source).entries();
         return baseObjEnum;
       }
	   case 2:  
	   {
         EntryIterator baseObjEnum = new EntryIterator(1);
         baseObjEnum.inner = ((ResourceList) this.source).items();
         return baseObjEnum;
       }
	   case 3:
	   {
         // Wraps arrays of any element type, or a single value, in an iterator.
         Object value = this.source;
         Iterator iterator;
         // Object arrays are iterated directly, while primitive arrays are boxed element by
         // element into a list; int[]{1, 2} yields Integer 1 then Integer 2.
         if (value instanceof Object[]) {
            iterator = new ArrayIterator((Object[]) value, 1);
         } else if (value instanceof int[]) {
            ArrayList list = new ArrayList<>();
            for (int item : (int[]) value) {
               list.add(Integer.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof byte[]) {
            ArrayList list = new ArrayList<>();
            for (byte item : (byte[]) value) {
               list.add(Byte.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof char[]) {
            ArrayList list = new ArrayList<>();
            for (char item : (char[]) value) {
               list.add(Character.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof short[]) {
            ArrayList list = new ArrayList<>();
            for (short item : (short[]) value) {
               list.add(Short.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof long[]) {
            ArrayList list = new ArrayList<>();
            for (long item : (long[]) value) {
               list.add(Long.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof float[]) {
            ArrayList list = new ArrayList<>();
            for (float item : (float[]) value) {
               list.add(Float.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof double[]) {
            ArrayList list = new ArrayList<>();
            for (double item : (double[]) value) {
               list.add(Double.valueOf(item));
            }
            iterator = list.iterator();
         } else if (value instanceof boolean[]) {
            ArrayList list = new ArrayList<>();
            for (boolean item : (boolean[]) value) {
               list.add(Boolean.valueOf(item));
            }
            iterator = list.iterator();
         } else {
            // Any non-array value, null included, is wrapped in a one-element array.
            Object[] single = {value};
            iterator = new ArrayIterator(single, 0);
         }
         return iterator;
       }
	   default:
		   // Any kind other than 0 to 3 lands here, so the source must be an ArrayList.
		   return  ((ArrayList) this.source).iterator();
	   }
   }
   public ListItem getItem(int i) {
	 // Unchecked cast; an element that is not a ListItem fails only when it is returned.
	 ArrayList<ListItem> a = (ArrayList<ListItem>) source;
	 
	 // An index outside the list throws IndexOutOfBoundsException.
	 return a.get(i);
   }
   
   public NamedEntry lookupEntry(String stringKey) {
      return (NamedEntry) TableBase.findEntry((NameMap) this.source, stringKey);
   }

	/**
	 * Wraps a value for array-or-single iteration, kind 3.
	 */
	public IterableAdapter(Object obj) {
		this(3);
		this.source = obj;
	}
	public IterableAdapter(int kind) {
		this.kind = kind;
	}
}
