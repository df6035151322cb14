/*
 * Sorts an int array ascending in place; sort passes the whole array to the recursive range
 * sorter, which uses the swap, med3 and vecswap helpers.
 */
package com.garrarix.owimpl.xmlconnector.util;

public class Arrays
{

	private static final String COPYRIGHT = "(c) Copyright 2007 Examplesoft. All Rights Reserved.";

	public static void sort(int a[])
	{
		sort1(a, 0, a.length);
	}

	// Quicksort with median-of-three pivot and three-way partitioning;
	// small ranges are handled with insertion sort.
	private static void sort1(int x[], int off, int len)
	{
		if (len < 7)
		{
			for (int i = off; i < len + off; i++)
				for (int j = i; j > off && x[j - 1] > x[j]; j--)
					swap(x, j, j - 1);
			return;
		}
		int m = off + len / 2;
		// A length of exactly 7 keeps the middle element as pivot; above 40 each candidate is
		// itself a median of three spaced len/8 apart, e.g. len 48 gives s = 6.
		if (len > 7)
		{
			int l = off;
			int n = (off + len) - 1;
			if (len > 40)
			{
				int s = len / 8;
				l = med3(x, l, l + s, l + (s * 2));
				m = med3(x, m - s, m, m + s);
				n = med3(x, n - (s * 2), n - s, n);
			}
			m = med3(x, l, m, n);
		}
		int v = x[m];
		int a = off;
		int b = a;
		int c = (off + len) - 1;
		int d = c;
		// Equal keys collect at both ends: x[off..a) and (d..end] equal v, [a..b) is less and
		// (c..d] is greater.
		do
		{
			while (b <= c && x[b] <= v)
			{
				if (x[b] == v)
				{
					int tmp = x[a];
					x[a++] = x[b];
					x[b] = tmp;
				}
				b++;
			}
			for (; c >= b && x[c] >= v; c--)
				if (x[c] == v)
				{
					int tmp = x[c];
					x[c] = x[d];
					x[d--] = tmp;
				}

			if (b > c)
				break;
			int tmp = x[b];
			x[b++] = x[c];
			x[c--] = tmp;
		} while (true);
		int s;
		int n = off + len;
		// Moves both equal blocks into the middle, so recursion covers only the strictly less and
		// greater parts.
		if ((s = Math.min(a - off, b - a)) > 0)
			vecswap(x, off, b - s, s);
		if ((s = Math.min(d - c, (n - d) - 1)) > 0)
			vecswap(x, b, n - s, s);
		if ((s = b - a) > 1)
			sort1(x, off, s);
		if ((s = d - c) > 1)
			sort1(x, n - s, s);
	}

	private static void swap(int x[], int a, int b)
	{
		int t = x[a];
		x[a] = x[b];
		x[b] = t;
	}

	private static int med3(int x[], int a, int b, int c)
	{
		// Returns the index, not the value, of the median of the three elements.
		return x[a] >= x[b] ? x[b] <= x[c] ? x[a] <= x[c] ? a : c : b : x[b] >= x[c] ? x[a] >= x[c] ? a : c : b;
	}

	private static void vecswap(int x[], int a, int b, int n)
	{
		for (int i = 0; i < n; i++)
		{
			swap(x, a, b);
			a++;
			b++;
		}

	}
}
