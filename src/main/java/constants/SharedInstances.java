/*
 * Holds one ExpandableBuffer instance shared by every class that reads it.
 */
package constants;

import loader.ExpandableBuffer;

public interface SharedInstances {
    ExpandableBuffer defaultInstance = new ExpandableBuffer();
}
