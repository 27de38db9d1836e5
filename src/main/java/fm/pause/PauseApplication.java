package fm.pause;

import com.parse.fm_2;
import com.parse.gw;
import com.parse.iy;
import com.parse.pp;

import fm.pause.di.AppInjector;
import fm.pause.di.AppModule;
import fm.pause.di.InjectorApplication;
import fm.pause.di.InjectorComponent;
import fm.pause.di.Injectors;
import fm.pause.logging.ErrorReportingTree;

import h.a.a.a.b_2;

public class PauseApplication extends InjectorApplication {

	@Override
	protected AppInjector createInjector() {
		return InjectorComponent.builder().appModule(new AppModule(this)).build();
	}

	@Override
	public Object getSystemService(String name) {
		// Names recognized by Injectors.isInjectorService get the app injector; all other names go
		// to the platform.
		return Injectors.isInjectorService(name) ? getInjector() : super.getSystemService(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		h.a.a.a.a_2.a(new b_2().a(R.attr.fontPath).a());

		// Crash reporting is set up only when the report_crashes resource is true.
		if (getResources().getBoolean(R.bool.report_crashes)) {
			gw.a(this);
		}


	    /*
		 * Initialize Parse
	     */
		fm_2.a(this, getString(R.string.parse_application_id), getString(R.string.parse_client_key));

		// These run after the Parse setup call, which is given the application id and client key
		// from resources.
		pp.I();

		iy.c().A();


		g.a.a_2.a(new ErrorReportingTree());
	}
}
