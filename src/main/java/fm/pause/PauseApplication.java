/*
 * Application that builds the app injector and hands it out through getSystemService. On create it
 * sets the default font attribute, optionally enables crash reporting, initializes Parse with an
 * automatic user, saves the current installation in the background, plants the error-reporting log
 * tree and sets the video extractor endpoint.
 */
package fm.pause;

import com.parse.Parse;
import com.parse.ParseCrashReporting;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import fm.pause.di.AppInjector;
import fm.pause.di.AppModule;
import fm.pause.di.InjectorApplication;
import fm.pause.di.InjectorComponent;
import fm.pause.di.Injectors;
import fm.pause.logging.ErrorReportingTree;
import fm.pause.video.extractor.VimeoExtractor;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PauseApplication extends InjectorApplication {

	@Override
	protected AppInjector createInjector() {
		return InjectorComponent.builder().setAndroidModule(new AppModule(this)).build();
	}

	@Override
	public Object getSystemService(String name) {
		// Names that Injectors recognizes return the injector instead of a platform service, so
		// any code holding a Context can reach it.
		return Injectors.isInjectorService(name) ? getInjector() : super.getSystemService(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).build());

		// Crash reporting is turned on only when the report_crashes boolean resource is true.
		if (getResources().getBoolean(R.bool.report_crashes)) {
			ParseCrashReporting.enable(this);
		}


	    /*
		 * Initialize Parse
	     */
		Parse.initialize(this, getString(R.string.parse_application_id), getString(R.string.parse_client_key));

		ParseUser.enableAutomaticUser();

		ParseInstallation.getCurrentInstallation().saveInBackground();


		util.log.AppLog.plant(new ErrorReportingTree());

		VimeoExtractor.setEndpoint(getString(R.string.vimeo_endpoint));
	}
}
