/*
 * A linked hash set that also keeps each newly added element in a list, in insertion order, so its
 * iterator can walk that list backwards, newest first.
 */
package com.dratania.ofa.db.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class ReverseHashSet<E> extends LinkedHashSet<E> {
	public List<E> values= new ArrayList<E>();
	
	@Override
	public boolean add(E object) {
		boolean flag=super.add(object);
		if(flag){
			values.add(object);
		}
		return flag;
	}
	
	@Override
	public boolean remove(Object object) {
		boolean flag=super.remove(object);
		if(flag){
			values.remove(object);
		}
		return flag;
	}
	
	
	@Override
	public Iterator<E> iterator() {
		return new ReverseIterator();
	}
	
	public class ReverseIterator implements Iterator<E>{
    	public Iterator<E> iterator;
    	public int index;
		@Override
		public boolean hasNext() {
			return index < values.size();
		}

		@Override
		public E next() {
			return values.get(values.size()-1-index++);
		}

		@Override
		public void remove() {
			// After next, index counts the items returned, so the last one sits at size-index;
			// decrementing index keeps the next position right once the list shrinks.
			ReverseHashSet.this.remove(values.get(values.size()-index));
			index--;
		}
    	
    }
}
