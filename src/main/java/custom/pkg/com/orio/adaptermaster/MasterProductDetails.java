/*
 * Declares a class whose only constructor accepts a dashboard fragment and a detail list but keeps
 * neither.
 */
package custom.pkg.com.orio.adaptermaster;

import custom.pkg.com.orio.Fragment.DashbordFragment;
import custom.pkg.com.orio.model.MasterDetails;

import java.util.List;

public class MasterProductDetails {

    public MasterProductDetails(DashbordFragment catgoryFragment, List<MasterDetails> masterDetails) {

    }
}
