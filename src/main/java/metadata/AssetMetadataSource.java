/*
 * Supplies asset-backed inputs from one AssetManager in three roles: a ConverterFactory that
 * creates AssetConverter instances tied to this source, a fetcher source that creates k_2
 * fetchers, and a(String), which opens an asset as a stream.
 */
package metadata;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.k_2;

import java.io.IOException;
import java.io.InputStream;

import loading.AssetConverter;
import loading.AssetFetcherSource;
import loading.Converter;
import loading.ConverterFactory;
import loading.Retrofit;

public final class AssetMetadataSource implements AssetFetcherSource, ConverterFactory, io.michaelrocks.libphonenumber.android.a {
  public final AssetManager assetManager;

  public AssetMetadataSource(AssetManager assetManager) {
    this.assetManager = assetManager;
  }

  @Override public Converter create(Retrofit retrofit) {
    return new AssetConverter(0, assetManager, this);
  }

  @Override public e_2 createFetcher(AssetManager assetManager, String assetName) {
    // Uses the AssetManager passed in, not the stored one.
    return new k_2(assetManager, assetName, 1);
  }

  /**
   * Returns null when the asset cannot be opened, and an empty name makes substring throw. The
   * caller owns the returned stream and must close it.
   */
  @Override public InputStream a(String fileName) {
    // Drops the leading path separator to get the asset name.
    String assetName = fileName.substring(1);

    try {
      return assetManager.open(assetName);
    } catch (IOException ignored) {
    }

    return null;
  }
}
