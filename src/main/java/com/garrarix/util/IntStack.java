package com.garrarix.util;

import java.util.EmptyStackException;

/**
 * Performance optimized intstack, implemented to avoid any autoboxing.
 */
public class IntStack
{
    // Static members
    /** The maximum increment on the stack. */
    private static final int MAX_INCREMENT = 10000;

    // Members
    /** An unboxed stack of int values. */
    private int[] m_stack;

    /** The index of the last value in the stack. */
    private int m_index = -1;

    /**
     * Constructor.
     * 
     * @param p_initialCapacity    Initial size of the stack.
     */
    public IntStack(int p_initialCapacity)
    {
        // Capacity must be at least 1: with 0 the first push grows by 0 and the store past the end
        // throws ArrayIndexOutOfBoundsException.
        m_stack = new int[p_initialCapacity];
    }
    /**
     * Pushes the item in the stack.
     * @param p_Item    The item to push on top of the current item
     */
    public void push(int p_Item)
    {
        m_index++;
        int l_length = m_stack.length;
        if (m_index == l_length)
        {
            // Growth doubles the array until it is large, then adds at most 10000 slots; e.g. 16
            // becomes 32, while 20000 becomes 30000.
            int l_increment = l_length;
            if (l_increment > MAX_INCREMENT)
                l_increment = MAX_INCREMENT;
            int l_newLength = l_length + l_increment;

            // Increment the stack.
            int[] l_stack = new int[l_newLength];
            System.arraycopy(m_stack, 0, l_stack, 0, l_length);
            m_stack = l_stack;
        }
        m_stack[m_index] = p_Item;
    }

    /**
     * Pops the current item from the stack.
     * @return    The current item
     * @throws EmptyStackException    If pop is called on an empty stack
     */
    public int pop() throws EmptyStackException
    {
        if (m_index == -1)
            throw new EmptyStackException();

        // Post-decrement returns the top value and then drops the index; the slot is not cleared,
        // but later pushes overwrite it.
        return m_stack[m_index--];
    }

    /**
     * Examines the current item.
     * @return    The current item
     * @throws EmptyStackException    If peek is called on an empty stack
     */
    public int peek() throws EmptyStackException
    {
        if (m_index == -1)
            throw new EmptyStackException();

        return m_stack[m_index];
    }

    /**
     * Returns true if the stack is empty.
     * @return        True if the stack is empty
     */
    public boolean empty()
    {
        // An index of -1 means no values; pop and peek rely on the same check.
        return (m_index == -1);
    }
}
