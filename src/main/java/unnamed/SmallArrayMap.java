package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Map kept in two parallel arrays: hashes sorted ascending, and entries holding key/value pairs
 * side by side, so entry i lives at entries[2i] and entries[2i+1]. Lookups binary-search the
 * hashes, so every mutation must keep them sorted.
 */
public class SmallArrayMap<K, V>
{
	private static final int BASE_SIZE = 4;

	/**
	 * Shared pools of freed arrays with capacity 4 (small) and 8 (large). Each pooled entries
	 * array links to the next pooled one through slot 0 and carries its hashes array in slot 1.
	 * All access is synchronized on the class.
	 */
	public static Object[] cachedSmallHead;
	public static int cachedSmallCount;
	public static Object[] cachedLargeHead;
	public static int cachedLargeCount;

	// The hash codes, as returned by keyAt(i).hashCode(), in sorted order.
	@SuppressWarnings("ValueOfIncrementOrDecrementUsed")
	public int[] hashes;
	// The array contains the keys and values in the map.
	// { key at 0, value at 0, key at 1, value at 1, key at 2, value at 2, ... }
	public Object[] entries;
	// The current number of entries in the map.
	public int size;

	public SmallArrayMap()
	{
		hashes = ContainerHelpers.EMPTY_INTS;
		entries = ContainerHelpers.EMPTY_OBJECTS;
		size = 0;
	}

	public SmallArrayMap( final int capacity )
	{
		// A capacity of 0 shares the empty arrays. Any other capacity goes through allocate, so 4
		// or 8 may reuse pooled arrays.
		if ( capacity == 0 )
		{
			hashes = ContainerHelpers.EMPTY_INTS;
			entries = ContainerHelpers.EMPTY_OBJECTS;
		}
		else
		{
			allocate( capacity );
		}
		size = 0;
	}

	public SmallArrayMap( final SmallArrayMap<K, V> map )
	{
		this();
		// A null source leaves the map empty.
		if ( map != null )
		{
			putAll( map );
		}
	}

	// An out-of-bounds read here means the map was modified concurrently.
	public static int binarySearch( final int[] hashes, final int size, final int hash )
	{
		try
		{
			return ContainerHelpers.binarySearch( hashes, size, hash );
		}
		catch ( final ArrayIndexOutOfBoundsException ignored )
		{
			throw new ConcurrentModificationException();
		}
	}

	/**
	 * Create new arrays with space for <var>size</var> entries, reusing cached arrays for the base
	 * sizes. The new object array is stored in entries.
	 */
	@SuppressWarnings("SuspiciousSystemArraycopy")
	private void allocate( final int size )
	{
		// Only capacities 8 and 4 are pooled. Taking from a pool pops the head, recovers its
		// hashes from slot 1, and nulls both link slots so no stale pool references stay in the
		// new map.
		if ( size == ( BASE_SIZE << 1 ) )
		{
			synchronized ( SmallArrayMap.class )
			{
				if ( cachedLargeHead != null )
				{
					entries = cachedLargeHead;
					cachedLargeHead = ( Object[] ) entries[ 0 ];
					hashes = ( int[] ) entries[ 1 ];

					entries[ 1 ] = null;
					entries[ 0 ] = null;

					--cachedLargeCount;
					return;
				}
			}
		}
		else if ( size == BASE_SIZE )
		{
			synchronized ( SmallArrayMap.class )
			{
				if ( cachedSmallHead != null )
				{
					entries = cachedSmallHead;
					cachedSmallHead = ( Object[] ) entries[ 0 ];
					hashes = ( int[] ) entries[ 1 ];

					entries[ 1 ] = null;
					entries[ 0 ] = null;

					--cachedSmallCount;
					return;
				}
			}
		}

		// Other sizes, or an empty pool, get fresh arrays, with two object slots per entry.
		hashes = new int[ size ];
		entries = new Object[ size << 1 ];
	}

	@SuppressWarnings("SuspiciousSystemArraycopy")
	public static void recycle( final int[] hashes, final Object[] entries, final int size )
	{
		// Only arrays of exact pool capacity are kept, at most 10 per pool. Others, including the
		// shared empty arrays, are simply dropped.
		if ( hashes.length == ( BASE_SIZE << 1 ) )
		{
			synchronized ( SmallArrayMap.class )
			{
				if ( cachedLargeCount < 10 )
				{
					// Slots 0 and 1 are overwritten with the pool link and the hashes. Slots 2
					// through 2*size-1 are nulled so the pool holds no keys or values. Slots past
					// the live entries are expected to be null already.
					entries[ 0 ] = cachedLargeHead;
					entries[ 1 ] = hashes;
					for ( int i = ( size << 1 ) - 1; i >= 2; --i )
					{
						entries[ i ] = null;
					}
					cachedLargeHead = entries;
					++cachedLargeCount;
				}
			}
		}
		else if ( hashes.length == BASE_SIZE )
		{
			synchronized ( SmallArrayMap.class )
			{
				if ( cachedSmallCount < 10 )
				{
					entries[ 0 ] = cachedSmallHead;
					entries[ 1 ] = hashes;
					for ( int i = ( size << 1 ) - 1; i >= 2; --i )
					{
						entries[ i ] = null;
					}
					cachedSmallHead = entries;
					++cachedSmallCount;
				}
			}
		}
	}

	/**
	 * Make the array map empty. All storage is released.
	 */
	@SuppressWarnings("AssignmentToCollectionOrArrayFieldFromParameter")
	public void clear()
	{
		if ( size > 0 )
		{
			final int[] ohashes = hashes;
			final Object[] oarray = entries;
			final int osize = size;
			// The fields are emptied before recycling, so this map never points at arrays that now
			// sit in the shared pool.
			hashes = ContainerHelpers.EMPTY_INTS;
			entries = ContainerHelpers.EMPTY_OBJECTS;
			size = 0;
			recycle( ohashes, oarray, osize );
		}
		// A nonzero size here means another thread added entries during the clear.
		if ( size > 0 )
		{
			throw new ConcurrentModificationException();
		}
	}

	public boolean containsKey( final Object key )
	{
		return indexOf( key ) >= 0;
	}

	public boolean containsValue( final Object value )
	{
		return indexOfValue( value ) >= 0;
	}

	/**
	 * Returns the value for a key if it exists, otherwise null.
	 *
	 * @param key The key to search for.
	 *
	 * @return Returns the value for the key if it exists, else null.
	 */
	public V get( final Object key )
	{
		return getOrDefault( key, null );
	}

	/**
	 * Returns the value for a key if it exists, otherwise <var>defaultValue</var>. Note that you can
	 * not tell whether there is a value for the key if the value stored for that key is null. see
	 * {@link #containsKey(Object)}
	 *
	 * @param key The key to search for. May be null.
	 *
	 * @return Returns the value for the key if it exists, else <var>defaultValue</var>.
	 */
	public V getOrDefault( final Object key, final V defaultValue )
	{
		final int index = indexOf( key );
		//noinspection unchecked
		return index >= 0 ? ( V ) entries[ ( index << 1 ) + 1 ] : defaultValue;
	}

	public boolean isEmpty()
	{
		return size <= 0;
	}

	public void ensureCapacity( final int minimumCapacity )
	{
		final int oSize = size;
		if ( hashes.length < minimumCapacity )
		{
			final int[] ohashes = hashes;
			final Object[] oarray = entries;
			allocate( minimumCapacity );
			// Only the live prefix is copied. The old arrays go back to the pool if their capacity
			// fits.
			if ( size > 0 )
			{
				System.arraycopy( ohashes, 0, hashes, 0, oSize );
				System.arraycopy( oarray, 0, entries, 0, oSize << 1 );
			}
			recycle( ohashes, oarray, oSize );
		}
		// The size is checked against the value read at the start to detect concurrent changes.
		if ( size != oSize )
		{
			throw new ConcurrentModificationException();
		}
	}

	/**
	 * Perform a {@link #put(Object, Object)} of all key/value pairs in <var>array</var>
	 *
	 * @param array The array whose contents are to be retrieved.
	 */
	public void putAll( final SmallArrayMap<? extends K, ? extends V> array )
	{
		final int N = array.size;
		// Capacity is ensured first so both paths below have room. An empty target takes a bulk
		// copy of the source arrays, which are already sorted by hash. Otherwise each pair goes
		// through put to keep ordering and replace duplicate keys.
		ensureCapacity( size + N );
		if ( size == 0 )
		{
			if ( N > 0 )
			{
				System.arraycopy( array.hashes, 0, hashes, 0, N );
				System.arraycopy( array.entries, 0, entries, 0, N << 1 );
				size = N;
			}
		}
		else
		{
			for ( int i = 0; i < N; i++ )
			{
				put( array.keyAt( i ), array.getValueAt( i ) );
			}
		}
	}

	public int indexOf( final Object key )
	{
		return key == null ? indexOfNullKey() : indexOfKey( key, key.hashCode() );
	}

	/**
	 * Add a new value to the array map.
	 *
	 * @param key   The key under which to store the value.
	 * @param value The value to store for the given key.
	 *
	 * @return Returns the old value that was stored for the given key, or null if there was no such
	 * key.
	 */
	public V put( final K key, final V value )
	{
		int index;
		int hash;
		final int osize = size;
		if ( key == null )
		{
			index = indexOfNullKey();
			// A null key is stored under hash 0, the same slot indexOfNullKey searches.
			hash = 0;
		}
		else
		{
			hash = key.hashCode();
			index = indexOfKey( key, hash );
		}
		// An existing key has only its value replaced in place. Size and order are unchanged.
		if ( index >= 0 )
		{
			index = ( index << 1 ) + 1;
			//noinspection unchecked
			final V old = ( V ) entries[ index ];
			entries[ index ] = value;
			return old;
		}

		// Undo the complement to get the sorted insertion point.
		index = ~index;
		final int[] ohashes = hashes;
		final Object[] oarray = entries;
		if ( osize >= ohashes.length )
		{
			// Growth rule: below 4 entries grow to 4, from 4 to 7 grow to 8, from 8 on grow by
			// half. For example 0→4, 4→8, 8→12, 12→18.
			int n = 8;

			if ( osize >= ( 8 ) )
			{
				n = osize + ( osize >> 1 );
			}
			else if ( osize < 4 )
			{
				n = 4;
			}
			allocate( n );
			// allocate touches shared pools. A changed size means another thread modified this map
			// meanwhile.
			if ( osize != size )
			{
				throw new ConcurrentModificationException();
			}

			if ( hashes.length > 0 )
			{
				System.arraycopy( ohashes, 0, hashes, 0, ohashes.length );
				System.arraycopy( oarray, 0, entries, 0, oarray.length );
			}

			recycle( ohashes, oarray, osize );
		}

		// Shift the entries at and after the insertion point one place right to open a gap that
		// keeps the hashes sorted.
		if ( index < osize )
		{
			System.arraycopy( hashes, index, hashes, index + 1, osize - index );
			System.arraycopy( entries, index << 1, entries, ( index + 1 ) << 1, ( size - index ) << 1 );
		}

		// A final consistency check before writing the new pair. Any mismatch is reported as a
		// concurrent modification.
		if ( osize == size && index < hashes.length )
		{
			hashes[ index ] = hash;
			entries[ index << 1 ] = key;
			entries[ ( index << 1 ) + 1 ] = value;
			size++;
			return null;
		}

		throw new ConcurrentModificationException();
	}

	/**
	 * Perform a {@link #put(Object, Object)} of the value <var>value</var> with key <var>key</var>
	 * if <var>key</var> is not already in the array map or is mapped to null.
	 *
	 * @param key   The key under which to store the value.
	 * @param value The value to store for the given key.
	 *
	 * @return Returns the old value that was stored for the given key, or null if there was no such
	 * key.
	 */
	public V putIfAbsent( final K key, final V value )
	{
		// A key mapped to null counts as absent and is overwritten.
		final V mapValue = get( key );
		return mapValue == null ? put( key, value ) : mapValue;
	}

	/**
	 * Return the value corresponding to a particular index in the array.
	 *
	 * @param index The index of the value to retrieve.
	 *
	 * @return Returns the value stored at the given index.
	 *
	 * @throws ArrayIndexOutOfBoundsException if the index is outside the range of the keys index.
	 */
	@SuppressWarnings("unchecked")
	public V getValueAt( final int index )
	{
		return ( V ) entries[ ( index << 1 ) + 1 ];
	}

	/**
	 * Remove an existing key from the array map.
	 *
	 * @param key The key of the mapping to remove.
	 *
	 * @return Returns the value that was stored under the key, or null if there was no such key.
	 */
	public V remove( final Object key )
	{
		final int index = indexOf( key );
		if ( index >= 0 )
		{
			return removeAt( index );
		}

		return null;
	}

	/**
	 * Remove an existing key from the array map only if it is currently mapped to a value.
	 *
	 * @param key   The key of the mapping to remove.
	 * @param value The value expected to be mapped to the key.
	 *
	 * @return Returns true if the mapping was removed, false otherwise.
	 */
	public boolean remove( final Object key, final Object value )
	{
		final int index = indexOf( key );
		if ( index >= 0 )
		{
			//noinspection unchecked
			final V mapValue = ( V ) getValueAt( index );
			// Values are compared by identity first, so null matches null.
			if ( value == mapValue || ( value != null && value.equals( mapValue ) ) )
			{
				removeAt( index );
				return true;
			}
		}
		return false;
	}

	/**
	 * Replace the value stored for an existing key.
	 *
	 * @param key   The key of the mapping to replace.
	 * @param value The value to store for the given key.
	 *
	 * @return Returns the old value that was stored for the given key, or null if there was no such
	 * key.
	 */
	public V replace( final K key, final V value )
	{
		final int index = indexOf( key );
		if ( index >= 0 )
		{
			return setValueAt( index, value );
		}

		return null;
	}

	/**
	 * Replace the value stored for an existing key only if it is currently mapped to
	 * <var>oldValue</var>.
	 *
	 * @param key      The key of the mapping to replace.
	 * @param oldValue The value expected to be mapped to the key.
	 * @param newValue The value to store for the given key.
	 *
	 * @return Returns true if the value was replaced.
	 */
	public boolean replace( final K key, final V oldValue, final V newValue )
	{
		final int index = indexOf( key );
		if ( index >= 0 )
		{
			final V mapValue = getValueAt( index );
			if ( mapValue == oldValue || ( oldValue != null && oldValue.equals( mapValue ) ) )
			{
				setValueAt( index, newValue );
				return true;
			}
		}
		return false;
	}

	/**
	 * Return the number of items in this array map.
	 *
	 * @return The number of items in the array map.
	 */
	public int size()
	{
		return size;
	}

	/**
	 * Set the value at a given index in the array.
	 *
	 * @param index The index of the value to set.
	 * @param value The new value to store at this index.
	 *
	 * @return Returns the previous value at the given index.
	 *
	 * @throws ArrayIndexOutOfBoundsException if the index is outside the range of the keys index.
	 */
	public V setValueAt( final int index, final V value )
	{
		final int index1 = ( index << 1 ) + 1;
		//noinspection unchecked
		final V old = ( V ) entries[ index1 ];
		entries[ index1 ] = value;
		return old;
	}

	@SuppressWarnings("NonPrivateFieldAccessedInSynchronizedContext")
	@Override
	public String toString()
	{
		if ( isEmpty() )
		{
			return "{}";
		}

		// The buffer is presized at 28 characters per entry. Printing "(this Map)" for
		// self-references avoids endless recursion.
		final StringBuilder buffer = new StringBuilder( size * 28 );
		buffer.append( '{' );
		for ( int i = 0; i < size; i++ )
		{
			if ( i > 0 )
			{
				buffer.append( ", " );
			}
			final K key = keyAt( i );
			if ( key != this )
			{
				buffer.append( key );
			}
			else
			{
				buffer.append( "(this Map)" );
			}
			buffer.append( '=' );
			final V value = getValueAt( i );
			if ( value != this )
			{
				buffer.append( value );
			}
			else
			{
				buffer.append( "(this Map)" );
			}
		}
		buffer.append( '}' );
		return buffer.toString();
	}

	/**
	 * Returns the index of a value in the dictionary. The search is linear by doing a comparison.
	 *
	 * @param value the value to find.
	 *
	 * @return the index of the value. Can be negative if the value is not found.
	 */
	public int indexOfValue( final Object value )
	{
		// Only the odd (value) slots are scanned, and the match is turned into an entry index. For
		// example, slot 5 gives entry 2.
		final int N = size * 2;
		final Object[] array = entries;
		if ( value == null )
		{
			for ( int i = 1; i < N; i += 2 )
			{
				if ( array[ i ] == null )
				{
					return i >> 1;
				}
			}
		}
		else
		{
			for ( int i = 1; i < N; i += 2 )
			{
				if ( value.equals( array[ i ] ) )
				{
					return i >> 1;
				}
			}
		}
		return -1;
	}

	/**
	 * Remove the key/value mapping at the given index.
	 *
	 * @param index The desired index, must be between 0 and {@link #size()}-1.
	 *
	 * @return Returns the value that was stored at this index.
	 */
	@SuppressWarnings({ "AssignmentToCollectionOrArrayFieldFromParameter", "SuspiciousSystemArraycopy" })
	public V removeAt( final int index )
	{
		final Object[] array = entries;
		final int index1 = index << 1;
		@SuppressWarnings("unchecked")
		final V old = ( V ) entries[ index1 + 1 ];
		final int osize = size;
		int nsize;
		// Removing the last entry hands the arrays back to the pool and returns to the shared
		// empty arrays.
		if ( osize <= 1 )
		{
			final int[] ohashes = hashes;
			recycle( ohashes, array, osize );
			hashes = ContainerHelpers.EMPTY_INTS;
			entries = ContainerHelpers.EMPTY_OBJECTS;
			nsize = 0;
		}
		else
		{
			nsize = osize - 1;
			final int[] ohashes = hashes;
			// Shrink only when capacity exceeds 8 and fewer than a third of it is in use. The new
			// capacity is 8, or size plus half once size exceeds 8. For example, capacity 36 with
			// 11 entries shrinks to 16.
			if ( ohashes.length > ( BASE_SIZE * 2 ) && osize < ohashes.length / 3 )
			{
				int n = 8;

				if ( osize > ( BASE_SIZE * 2 ) )
				{
					n = osize + ( osize >> 1 );
				}

				allocate( n );
				if ( osize != size )
				{
					throw new ConcurrentModificationException();
				}

				// Copy the entries before the removed one, then those after it shifted down by
				// one, into the new arrays.
				if ( index > 0 )
				{
					System.arraycopy( ohashes, 0, hashes, 0, index );
					System.arraycopy( array, 0, entries, 0, index1 );
				}
				if ( index < nsize )
				{
					System.arraycopy( ohashes, index + 1, hashes, index, nsize - index );
					System.arraycopy( array, ( index + 1 ) << 1, entries, index1, ( nsize - index ) << 1 );
				}
			}
			else
			{
				if ( index < nsize )
				{
					System.arraycopy( ohashes, index + 1, ohashes, index, nsize - index );
					System.arraycopy( array, ( index + 1 ) << 1, array, index1, ( nsize - index ) << 1 );
				}
				// The vacated last pair is nulled so the map keeps no reference to the moved key
				// and value.
				array[ nsize << 1 ] = null;
				array[ ( nsize << 1 ) + 1 ] = null;
			}
		}

		// The size is written only after this check, so a concurrent change leaves size untouched
		// and throws.
		if ( osize != size )
		{
			throw new ConcurrentModificationException();
		}
		size = nsize;
		return old;
	}

	/**
	 * Returns the index of a key in the set.
	 *
	 * @param key  The key to search for.
	 * @param hash The hash of the key.
	 *
	 * @return Returns the index of the key if it exists, else a negative integer.
	 */
	@SuppressWarnings("SuspiciousMethodCalls")
	public int indexOfKey( final Object key, final int hash )
	{
		final int N = size;

		// Important fast case: if nothing is in here, nothing to look for.
		if ( N == 0 )
		{
			return -1;
		}

		// Several keys can share a hash. The equal-hash run around the found index is scanned in
		// both directions with equals.
		int index = binarySearch( hashes, N, hash );

		// If the hash code wasn't found, then we have no entry for this key.
		if ( index < 0 )
		{
			return index;
		}

		// If the key at the returned index matches, that's what we want.
		if ( key.equals( entries[ index << 1 ] ) )
		{
			return index;
		}

		// Search for a matching key after the index.
		int end;
		for ( end = index + 1; end < N && hashes[ end ] == hash; end++ )
		{
			if ( key.equals( entries[ end << 1 ] ) )
			{
				return end;
			}
		}

		// Search for a _matching_ key before the index.
		for ( int i = index - 1; i >= 0 && hashes[ i ] == hash; i-- )
		{
			if ( key.equals( entries[ i << 1 ] ) )
			{
				return i;
			}
		}

		// Key not found -- return negative value indicating where a
		// new entry for this key should go. We use the end of the
		// hash chain to reduce the number of array entries that will
		// need to be copied when inserting.
		return ~end;
	}

	public int indexOfNullKey()
	{
		final int N = size;
		// Important fast case: if nothing is in here, nothing to look for.
		if ( N == 0 )
		{
			return -1;
		}

		// Null keys are stored under hash 0, which they share with any non-null keys whose
		// hashCode is 0, so matching is done by identity with null.
		final int index = binarySearch( hashes, N, 0 );

		// If the hash code wasn't found, then we have no entry for this key.
		if ( index < 0 )
		{
			return index;
		}

		// If the key at the returned index matches, that's what we want.
		if ( null == entries[ index << 1 ] )
		{
			return index;
		}

		// Search for a matching key after the index.
		int end;
		for ( end = index + 1; end < N && hashes[ end ] == 0; end++ )
		{
			if ( null == entries[ end << 1 ] )
			{
				return end;
			}
		}

		// Search for a _matching_ key before the index.
		for ( int i = index - 1; i >= 0 && hashes[ i ] == 0; i-- )
		{
			if ( null == entries[ i << 1 ] )
			{
				return i;
			}
		}

		// Key not found -- return negative value indicating where a
		// new entry for this key should go. We use the end of the
		// hash chain to reduce the number of array entries that will
		// need to be copied when inserting.
		return ~end;
	}

	/**
	 * Return the key at the given index in the array.
	 *
	 * @param index The desired index, must be between 0 and {@link #size()}-1.
	 *
	 * @return Returns the key stored at the given index.
	 */
	@SuppressWarnings("unchecked")
	public K keyAt( final int index )
	{
		return ( K ) entries[ index << 1 ];
	}

	@SuppressWarnings({ "AccessingNonPublicFieldOfAnotherObject", "NonPrivateFieldAccessedInSynchronizedContext" })
	@Override
	public int hashCode()
	{
		final int[] hashes = this.hashes;
		final Object[] array = entries;
		int result = 0;
		// Summing key hash XOR value hash per entry gives the same result as
		// java.util.Map.hashCode, with null counting as 0.
		for ( int i = 0, v = 1, s = size; i < s; i++, v += 2 )
		{
			final Object value = array[ v ];
			result += hashes[ i ] ^ ( value == null ? 0 : value.hashCode() );
		}
		return result;
	}

	@SuppressWarnings({ "AccessingNonPublicFieldOfAnotherObject", "NonPrivateFieldAccessedInSynchronizedContext" })
	@Override
	public boolean equals( final Object object )
	{
		if ( this == object )
		{
			return true;
		}
		// Lookups on the other map may throw NullPointerException or ClassCastException for keys
		// it does not support. Those cases count as unequal.
		if ( object instanceof SmallArrayMap<?, ?> )
		{
			final SmallArrayMap<?, ?> map = ( SmallArrayMap<?, ?> ) object;
			if ( size() != map.size() )
			{
				return false;
			}

			int i = 0;
			try
			{
				for ( ; i < size; i++ )
				{
					final K key = keyAt( i );
					final V mine = getValueAt( i );
					final Object theirs = map.get( key );
					// A null value only matches when the other map actually contains the key, not
					// just when get returns null.
					if ( mine == null )
					{
						if ( theirs != null || !map.containsKey( key ) )
						{
							return false;
						}
					}
					else if ( !mine.equals( theirs ) )
					{
						return false;
					}
				}
			}
			catch ( final NullPointerException ignored )
			{
				return false;
			}
			catch ( final ClassCastException ignored )
			{
				return false;
			}
		}
		else if ( object instanceof Map )
		{
			//noinspection TypeMayBeWeakened,RawTypeCanBeGeneric
			final Map map = ( Map ) object;
			if ( size() != map.size() )
			{
				return false;
			}

			int i = 0;
			try
			{
				for ( ; i < size; i++ )
				{
					final K key = keyAt( i );
					final V mine = getValueAt( i );
					final Object theirs = map.get( key );
					if ( mine == null )
					{
						if ( theirs != null || !map.containsKey( key ) )
						{
							return false;
						}
					}
					else if ( !mine.equals( theirs ) )
					{
						return false;
					}
				}
			}
			catch ( final NullPointerException ignored )
			{
				return false;
			}
			catch ( final ClassCastException ignored )
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		return true;
	}
}
