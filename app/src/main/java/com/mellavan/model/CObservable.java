/*
 * Observable that marks itself changed before notifying, so each notify call reaches its
 * observers.
 */
package com.mellavan.model;

import java.util.Observable;

public class CObservable extends Observable {
	public void notifyAllObservers() {
		setChanged();
		notifyObservers();
	}
}
