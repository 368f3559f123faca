package co.ixnotor.cloud.config;

/**
 * Retrofit interface of the weather service that IxnotorApp.getApiWeather builds. No screen asks
 * for weather, so it declares no calls.
 */
public interface IxnotorWeather {
}
