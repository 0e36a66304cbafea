-- Rows of the database test_locale that Tester.main reads (setup-db.sh loads this file there,
-- after schema.sql): geo point 5769, a plot whose site lies in the area "Ville", and the
-- selection-list elements that type them (48403 is the area type Tester asks for).
INSERT INTO selective_list.element (element_id, value_summary) VALUES
    (48403, 'area'), (48404, 'site'), (48405, 'plot');
INSERT INTO public.geographical_point (geographical_point_id, name, type_fk, parent_fk) VALUES
    (5767, 'Ville', 48403, NULL),
    (5768, 'Kottenforst', 48404, 5767),
    (5769, 'Plot 3', 48405, 5768);
