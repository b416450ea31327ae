package unnamed;

import com.dorsavio.girlfriends.prankchat.R;

/**
 * TemplateView's attributes, in the order it reads them: 0 the corner radius, 1 the template
 * layout.
 */
public class TemplateStyleable {
    public static final int[] TemplateView = {R.attr.gnt_template_corner_radius, R.attr.gnt_template_type};
}
