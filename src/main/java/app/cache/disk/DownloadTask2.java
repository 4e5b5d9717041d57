/*
 * Downloads one URL into a cache file named by a path, resuming from the bytes already on disk and
 * trying request targets from a rotating policy until one succeeds. run() holds the cache key,
 * runs the retry loop, stores the elapsed time, releases the key and calls the listener.
 * download() skips the request when the file already meets the size limit or the stored entry
 * size; otherwise it validates the response, checks its length against the stored entry, saves the
 * new entry and appends the body. Fatal and mismatch errors are kept for callers to read after
 * onFinished.
 */
package app.cache.disk;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.cache.disk.BannerRequest.FatalException;
import app.cache.disk.cancel.CancelException;
import app.cache.disk.cancel.MismatchException;
import app.cache.disk.cancel.ValidationException;
import app.cache.util.CacheUtils;

import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

class DownloadTask2 extends DownloadTask
{
	public interface Listener
	{
		void onFinished( DownloadTask2 downloadTask );
	}

	/**
	 * Called once at the end of run(); may be null.
	 */
	private final Listener	listener;
	/**
	 * Zero or negative means no limit; a positive value caps both the bytes already on disk and
	 * the bytes reached while reading.
	 */
	private final int		sizeLimit;
	/**
	 * The task itself; when a progress listener is set, threads waiting on it are woken after each
	 * written chunk.
	 */
	final Object			lock;
	final Object			tag;
	/**
	 * Volatile because the worker thread writes these in downloadWithRetries while other threads
	 * may read them through the getters.
	 */
	private volatile FatalException fatalError;
	private volatile MismatchException mismatchError;

	DownloadTask2( Builder builder )
	{
		super( builder.handler, builder.storage );

		sizeLimit = builder.sizeLimit;
		listener = builder.listener;
		lock = this;
		requestUrl = builder.url;
		extraTag = builder.path;
		requestHeaders = builder.headers;
		requestInfo = builder.policy;
		requestConfig = builder.progressListener;
		tag = builder.tag;
	}

	private void download( RoundRobin.Item requestContext ) throws IOException, FatalException, CancelException,
	                                                              MismatchException
	{
		File target = cache.getFile( extraTag );

		// File.length() gives 0 for a missing file, so a new download starts at offset 0.
		long currentBytes = target.length();

		// With sizeLimit 1000 and a 1200-byte file this returns without a request, and the caller
		// counts it as a success.
		if ( sizeLimit > 0 && ( currentBytes >= sizeLimit ) )
		{
			if ( RequestManager.debug )
			{
				Log.i( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + extraTag + StringDecryptor.decrypt( "" ) + currentBytes + StringDecryptor.decrypt( "" ) + sizeLimit );
			}
			return;
		}

		int networkType = getNetworkType();

		CacheEntry entry = cacheStore.get( extraTag, networkType );

		// A stored entry whose size the file already reaches means the file is complete for this
		// network type.
		if ( ( entry != null ) && currentBytes >= entry.size )
		{
			if ( RequestManager.debug )
			{
				Log.i( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + extraTag );
			}
			return;
		}

		checkCancelled();

		int downloadedBytes = (int)currentBytes;

		HttpResponse response = sendRequest( requestContext, downloadedBytes, sizeLimit, StringDecryptor.decrypt( "" ) );
		// Returning normally makes downloadWithRetries report success even though nothing was
		// read.
		if ( response == null )
		{
			return;
		}

		BannerRequest writer = null;
		int bytesRead;
		// Starts true so any exception or early return makes the finally block call cancel(); only
		// reaching the end of the stream clears it.
		boolean cancel = true;
		try
		{
			checkCancelled();

			String error;
			if ( ( error = CacheUtils.checkResponse( response, requestConfig == null && RequestManager.enabled, true ) ) != null )
			{
				throw new ValidationException( error + StringDecryptor.decrypt( "" ) + requestUrl + StringDecryptor.decrypt( "" ) + requestContext );
			}
			int contentLength = CacheUtils.getContentLength( response );
			// Throws MismatchException if the stored size differs from the new content length,
			// which stops all retries.
			toSign( contentLength, entry, requestContext );

			CacheUtils.fetchCacheEntry( response, cacheStore, extraTag, networkType );

			// The entry is saved from the response and read back; with none stored, expectedSize
			// is 0 and is passed to updateProgress as the total.
			CacheEntry savedEntry = cacheStore.get( extraTag, networkType );
			int expectedSize = savedEntry == null ? 0 : savedEntry.size;

			InputStream stream = response.getBodyStream();
			writer = new BannerRequest( target, StringDecryptor.decrypt( RequestManager.flagF ? "" : "" ) );

			// resume writing after the bytes already on disk
			writer.seek( currentBytes );
			if ( RequestManager.debug )
			{
				Log.i( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + currentBytes );
			}

			byte[] buffer = new byte[8192];

			// read() returns -1 at end of stream; zero-byte reads write nothing but still run the
			// cancel and limit checks.
			while ( ( bytesRead = stream.read( buffer ) ) >= 0 )
			{
				checkCancelled();

				if ( bytesRead > 0 )
				{
					writer.write( buffer, 0, bytesRead );
					downloadedBytes += bytesRead;

					if ( requestConfig != null )
					{
						synchronized( lock )
						{
							lock.notifyAll();
						}
					}

					attemptCount.addAndGet( bytesRead );

					updateProgress( expectedSize, downloadedBytes );
				}
				// Checked after the write, so the file can pass the limit by up to one read, at
				// most 8192 bytes.
				if ( sizeLimit > 0 && ( downloadedBytes >= sizeLimit ) )
				{
					if ( RequestManager.debug )
					{
						Log.w( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + downloadedBytes + StringDecryptor.decrypt( "" ) + sizeLimit );
					}
					// size limit reached: the download is treated as cancelled
					return;
				}
				checkCancelled();
			}

			cancel = false;

			markFinished();

			if ( RequestManager.debug )
			{
				Log.i( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
			}
		}
		finally
		{
			// Runs on every path, closing the stream and file before any cancel() call.
			CacheUtils.closeQuietly( response.getBodyStream() );
			if ( null != writer )
			{
				writer.close();
			}

			if ( cancel )
			{
				cancel();
				if ( RequestManager.debug )
				{
					Log.w( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
				}
			}
		}
	}

	/**
	 * Throws only when a stored entry exists and its size differs; with no entry every length
	 * passes. For example, entry.size 5000 and content length 4800 throw.
	 */
	private void toSign( int bytesRead, CacheEntry entry, RoundRobin.Item requestContext ) throws FatalException,
	                                                                                               CancelException,
	                                                                                               MismatchException,
	                                                                                               ValidationException
	{
		if ( entry != null && entry.size != bytesRead )
		{
			if ( RequestManager.debug )
			{
				Log.e( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + entry.size + StringDecryptor.decrypt( "" ) + bytesRead + StringDecryptor.decrypt( "" ) + extraTag );
			}
			throw new MismatchException( StringDecryptor.decrypt( "" ) + entry.size + StringDecryptor.decrypt( "" ) + bytesRead + StringDecryptor.decrypt( "" ) + requestUrl + StringDecryptor.decrypt( "" )
			                             + requestContext + StringDecryptor.decrypt( "" ) + entry.etag );
		}
	}

	/**
	 * Returns true as soon as one item's download ends without an exception. A validation error
	 * demotes the item and moves on; a socket timeout marks it medium priority; other IO errors
	 * are reported unless cancelled. Fatal and mismatch errors are stored and end the loop; any
	 * other Throwable, including a cancel raised inside download, ends it silently with false. A
	 * cancel found at the top of an iteration is thrown to run().
	 */
	private boolean downloadWithRetries() throws CancelException
	{
		while ( requestInfo.hasMore() )
		{
			checkCancelled();

			RoundRobin.Item item = requestInfo.next();

			try
			{
				download( item );
				return true;
			}
			catch ( ValidationException e )
			{
				item.markLowPriority();
				onError( isWifi(), requestUrl, e );
			}
			catch ( IOException e )
			{
				if ( e instanceof SocketTimeoutException )
				{
					item.markMediumPriority();
				}

				if ( !isCancelled() )
				{
					onError( isWifi(), requestUrl, e );
				}
			}
			catch ( FatalException e )
			{
				fatalError = e;
				onError( isWifi(), requestUrl, e );
				break;
			}
			catch ( MismatchException e )
			{
				mismatchError = e;
				break;
			}
			catch ( Throwable e )
			{
				break;
			}
		}
		return false;
	}

	FatalException getFatalError()
	{
		return fatalError;
	}

	MismatchException getMismatchError()
	{
		return mismatchError;
	}

	@Override public void run()
	{
		// Paired with the release below; because the catch swallows every Throwable, the release
		// and the listener call still run when the download fails.
		cache.acquire( extraTag );

		long startTime = SystemClock.elapsedRealtime();
		try
		{
			downloadWithRetries();
		}
		catch ( Throwable e )
		{
		}
		// Stores the elapsed milliseconds of the whole retry loop.
		byteCounter.set( SystemClock.elapsedRealtime() - startTime );

		cache.release( extraTag );
		if ( null != listener )
		{
			listener.onFinished( this );
		}
	}

	/**
	 * build() needs handler, storage, a non-empty url and path, and a policy; the listener,
	 * progress listener, headers, tag and size limit are optional.
	 */
	static final class Builder
	{
		ConfigFile			progressListener;
		CacheBase			handler;
		List<ConfigFile.Entry>		headers;
		String				url;
		String				path;
		CacheStore			storage;
		RoundRobin			policy;
		Listener			listener;
		int					sizeLimit;
		Object				tag;

		DownloadTask2 build()
		{
			if ( handler == null || storage == null || TextUtils.isEmpty( url ) || TextUtils.isEmpty( path ) || policy == null )
			{
				throw new IllegalArgumentException();
			}
			return new DownloadTask2( this );
		}

		/**
		 * Left at 0, the download has no size limit.
		 */
		Builder setSizeLimit( final int sizeLimit )
		{
			this.sizeLimit = sizeLimit;
			return this;
		}

		Builder setHandler( final CacheBase handler )
		{
			if ( handler == null )
			{
				throw new IllegalArgumentException( StringDecryptor.decrypt( "" ) );
			}
			this.handler = handler;
			return this;
		}

		Builder setListener( final Listener listener )
		{
			this.listener = listener;
			return this;
		}

		Builder setStorage( final CacheStore storage )
		{
			if ( storage == null )
			{
				throw new IllegalArgumentException( StringDecryptor.decrypt( "" ) );
			}
			this.storage = storage;
			return this;
		}

		Builder setProgressListener( final ConfigFile progressListener )
		{
			this.progressListener = progressListener;
			return this;
		}

		Builder setPolicy( final RoundRobin policy )
		{
			if ( null == policy )
			{
				throw new IllegalArgumentException( StringDecryptor.decrypt( "" ) );
			}
			this.policy = policy;
			return this;
		}

		Builder setTag( final Object tag )
		{
			this.tag = tag;
			return this;
		}

		Builder setUrl( final String url )
		{
			if ( TextUtils.isEmpty( url ) )
			{
				throw new IllegalArgumentException( StringDecryptor.decrypt( "" ) );
			}
			this.url = url;
			return this;
		}

		Builder setHeaders( final List<ConfigFile.Entry> headers )
		{
			this.headers = headers;
			return this;
		}

		Builder setPath( final String path )
		{
			if ( TextUtils.isEmpty( path ) )
			{
				throw new IllegalArgumentException( StringDecryptor.decrypt( "" ) );
			}
			this.path = path;
			return this;
		}
	}
}
