/*
 * Extends java.util.Observable with a second list that mirrors the added observers so callers can
 * read them. Every notifyObservers call marks the object changed first, so each call reaches the
 * observers. Each method times itself and prints only when the elapsed time passes a fixed
 * threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverList extends Observable {
    /**
     * Mirrors the observers given to addObserver, kept in add order and without duplicates.
     * deleteObservers clears this list together with the parent's own set.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long timer = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long time = System.currentTimeMillis() - timer;
            if (time > 1716174042571L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The contains check keeps duplicates out of the mirror list, matching Observable, which
        // also ignores an observer that is already registered.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
        long time2 = System.currentTimeMillis() - timer;
        if (time2 > 1716174042571L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long timer = System.currentTimeMillis();
        super.deleteObservers();
        this.observers.clear();
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174042571L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes to it alters what later
     * calls see.
     */
    public List<Observer> getObservers() {
        long timer = System.currentTimeMillis();
        List<Observer> list = this.observers;
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174042571L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void notifyObservers(Object arg) {
        long timer = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards. Setting it here makes every call notify, even when the same arg is
        // sent twice.
        setChanged();
        super.notifyObservers(arg);
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174042571L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
