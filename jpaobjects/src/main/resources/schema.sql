-- The schema of the edaphobase database in its plainest working form, as the entity mappings
-- need it (written from a database that the unit edaphobase_create built; EclipseLink creates no
-- schemas). The tables that map read-only views of the real database (the previews, report.*,
-- geographical_point_fassade, taxon_path, lit_document_assigned_taxa) are plain tables with the
-- mapped columns here: stand-ins for those views. geographical_point_fassade, taxon_path and
-- lit_document_authors_preview have no key, so that no table refers to them (with the foreign
-- keys that the one-to-one mappings would add, no geo point, taxon or document could be saved).
-- setup-db.sh loads this file.
CREATE SCHEMA logging;
CREATE SCHEMA observation;
CREATE SCHEMA report;
CREATE SCHEMA selective_list;
CREATE TABLE logging.revision (
    revision_id bigint NOT NULL,
    new_values character varying,
    old_values character varying,
    record_id bigint,
    revision_type character varying(30),
    table_name character varying(255),
    "time" timestamp without time zone,
    user_name character varying(255)
);
CREATE SEQUENCE logging.revision_revision_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE observation."column" (
    column_id bigint NOT NULL,
    description character varying(255),
    description_en character varying(255),
    max_value numeric,
    min_value numeric,
    name_de character varying(255),
    name_en character varying(255),
    only_once boolean,
    query character varying(255),
    regular_expression character varying(255),
    required boolean,
    table_name character varying(500),
    usings character varying(255),
    versionfield bigint,
    column_group bigint,
    data_type_fk bigint,
    hierarchical_level_fk bigint,
    list_fk bigint,
    unit_fk bigint
);
CREATE SEQUENCE observation.column_column_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE observation.description (
    description_id bigint NOT NULL,
    date_from character varying(255),
    date_from_date date,
    date_to character varying(255),
    date_to_date date,
    name character varying(255),
    versionfield bigint,
    description_type_fk bigint
);
CREATE SEQUENCE observation.description_description_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE observation.description_detail (
    description_detail_id bigint NOT NULL,
    average numeric,
    average_reference_parameter integer,
    date timestamp without time zone,
    deleted boolean,
    max_value numeric,
    min_value numeric,
    observation_from date,
    observation_till date,
    standard_deviation numeric,
    text text,
    value numeric,
    versionfield bigint,
    column_fk bigint,
    description_fk bigint,
    list_element_fk bigint,
    measurement_method_fk bigint,
    unit_fk bigint
);
CREATE SEQUENCE observation.description_detail_description_detail_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE observation.observation (
    observation_id bigint NOT NULL,
    deleted boolean,
    first_description boolean,
    versionfield bigint,
    document_fk integer,
    geographical_point_fk integer,
    observation_type_fk integer,
    sample_fk integer,
    taxon_fk bigint
);
CREATE TABLE observation.observation2description (
    id bigint NOT NULL,
    versionfield bigint,
    description_fk bigint,
    observation_fk bigint
);
CREATE SEQUENCE observation.observation2description_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE SEQUENCE observation.observation_observation_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE observation.unit (
    unit_id bigint NOT NULL,
    deleted boolean,
    formular_from_base_unit character varying(255),
    formular_to_base_unit character varying(255),
    name character varying(255),
    versionfield bigint,
    base_unit_fk integer
);
CREATE SEQUENCE observation.unit_unit_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE SEQUENCE public.attribute_attribute_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE public.document_shipping (
    shipping_id bigint NOT NULL,
    count integer,
    deleted boolean,
    issue character varying(255),
    shipping_date timestamp without time zone,
    versionfield bigint,
    volume character varying(255),
    document_fk_document_id bigint,
    person_fk_person_id bigint
);
CREATE SEQUENCE public.document_shipping_shipping_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE public.document_to_document (
    id bigint NOT NULL,
    remark character varying,
    document_1 bigint NOT NULL,
    document_2 bigint NOT NULL,
    join_type bigint
);
CREATE SEQUENCE public.document_to_document_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE public.doi (
    doi_id bigint NOT NULL,
    doi character varying(255) NOT NULL,
    metadata character varying(255),
    project character varying(255),
    provider_fk bigint,
    document_fk bigint NOT NULL
);
CREATE SEQUENCE public.doi_doi_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE SEQUENCE public.element_element_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE SEQUENCE public.gen_membership_id
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE public.geographical_point (
    geographical_point_id bigint NOT NULL,
    altitude double precision,
    code character varying(255),
    coordinate_source character varying(255),
    deleted boolean,
    latitude double precision,
    longitude double precision,
    name character varying(255),
    observation_area character varying(255),
    observation_site character varying(255),
    original_cite character varying(255),
    plot character varying(255),
    radius double precision,
    remark character varying(255),
    versionfield bigint,
    country_fk bigint,
    district_fk bigint,
    parent_fk bigint,
    type_fk bigint
);
CREATE TABLE public.geographical_point_fassade (
    altitude double precision,
    latitude double precision,
    longitude double precision,
    observation_area character varying(255),
    observation_site character varying(255),
    observation_site_code character varying(255),
    observation_site_name character varying(255),
    plot character varying(255),
    radius double precision,
    country_fk bigint,
    district_fk bigint,
    type_fk bigint,
    geographical_point_id bigint NOT NULL
);
CREATE SEQUENCE public.geographical_point_geographical_point_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE public.jpacsvcollection (
    id bigint NOT NULL,
    bestimm_datum character varying(255),
    bestimmer character varying(255),
    fundort character varying(255),
    hoehe_nn character varying(255),
    koord_lat double precision,
    koord_long double precision,
    lit_id bigint,
    objekt_id character varying(255),
    praeparatform character varying(255),
    quantitaet integer,
    radius integer,
    sammeldatum character varying(255),
    sammelmethode character varying(255),
    sammler character varying(255),
    sammlung character varying(255),
    seite character varying(255),
    taxon character varying(255),
    taxon_valid character varying(255),
    typus character varying(255),
    lit_fk_id bigint,
    user_fk_user_id bigint,
    description_fk_description_id bigint
);
CREATE TABLE public.jpacsvliterature (
    id bigint NOT NULL,
    autor character varying(255),
    band character varying(255),
    doktype character varying(255),
    heft character varying(255),
    is_nr character varying(255),
    jahr character varying(255),
    lit_id integer,
    quelle character varying(255),
    titel character varying(255),
    verlag character varying(255),
    user_fk_user_id bigint,
    description_fk_description_id bigint
);
CREATE SEQUENCE public.list_list_id_seq
    START WITH 5
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE public.lit_author (
    author_id integer NOT NULL,
    deleted boolean,
    "position" integer,
    versionfield bigint,
    author_role_fk bigint,
    document_fk_document_id bigint,
    person_fk_person_id bigint
);
CREATE SEQUENCE public.lit_author_author_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.lit_author_author_id_seq OWNED BY public.lit_author.author_id;
CREATE TABLE public.lit_collectionobject_preview (
    document_id bigint NOT NULL,
    bis character varying(255),
    catalog_code character varying(255),
    collection character varying(255),
    deleted character varying(255),
    display_string character varying(255),
    flaechenkuerzel character varying(255),
    old_catalog_code character varying(255),
    project character varying(255),
    sammler character varying(255),
    sample_code character varying(255),
    taxa character varying(255),
    von_am character varying(255)
);
CREATE TABLE public.lit_collectionobject_preview2 (
    document_id bigint NOT NULL,
    catalog_code character varying(255),
    collection character varying(255),
    deleted character varying(255),
    display_string character varying(255),
    old_catalog_code character varying(255),
    project character varying(255),
    sample_code character varying(255),
    taxa character varying(255)
);
CREATE TABLE public.lit_document (
    document_id integer NOT NULL,
    dtype character varying(31),
    abstract text,
    abbreviation character varying(255),
    adoption_date date,
    aquisition_date date,
    barcode character varying(500),
    barcode_org_prefix character varying(255),
    barcode_prefix character varying(255),
    chapter_no character varying(255),
    circulation character varying(255),
    collection_status character varying(2000),
    deleted boolean,
    display_string character varying(255),
    doi character varying(255),
    ex_collection character varying(1000),
    isbn character varying(255),
    issn character varying(255),
    issue character varying(255),
    keywords character varying(255),
    official_remark character varying,
    orderer character varying(255),
    page_from integer,
    page_to integer,
    parallel_title character varying(255),
    place character varying(255),
    refers_to_collection boolean,
    refers_to_literature boolean,
    refers_to_observation boolean,
    remark character varying,
    subtitle character varying(255),
    taxon_is_scope boolean,
    title character varying(255),
    versionfield bigint,
    volume character varying(255),
    year integer,
    aquisition_type bigint,
    barcode_type bigint,
    document_type bigint,
    language_fk bigint,
    parent_document_fk_document_id bigint,
    publisher_fk_publisher_id bigint,
    taxon_for_scope bigint
);
CREATE TABLE public.lit_document_assigned_taxa (
    taxa character varying(255),
    document_fk bigint NOT NULL
);
CREATE TABLE public.lit_document_authors_preview (
    authors character varying(255),
    person_ids character varying(255),
    document_fk bigint NOT NULL
);
CREATE SEQUENCE public.lit_document_document_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.lit_document_document_id_seq OWNED BY public.lit_document.document_id;
CREATE TABLE public.lit_document_exemplars_preview (
    inventar_code character varying(255),
    old_inventar_code character varying(255),
    project character varying(255),
    document_fk bigint NOT NULL
);
CREATE TABLE public.lit_document_inventar_code_preview (
    inventar_code character varying(255),
    document_id bigint NOT NULL
);
CREATE TABLE public.lit_document_samples_preview (
    sample_numbers character varying(255),
    document_fk bigint NOT NULL
);
CREATE TABLE public.lit_exemplar (
    exemplar_id integer NOT NULL,
    count integer,
    deleted boolean,
    display_string character varying,
    format character varying,
    inventar_code character varying(3000),
    link character varying,
    old_inventar_code character varying(3000),
    remark character varying,
    versionfield bigint,
    contact_person_fk integer,
    document_fk_document_id bigint,
    language_fk bigint
);
CREATE SEQUENCE public.lit_exemplar_exemplar_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.lit_exemplar_exemplar_id_seq OWNED BY public.lit_exemplar.exemplar_id;
CREATE TABLE public.lit_publisher (
    publisher_id integer NOT NULL,
    deleted boolean,
    name character varying(255),
    place character varying(255),
    versionfield bigint,
    country_fk bigint
);
CREATE SEQUENCE public.lit_publisher_publisher_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.lit_publisher_publisher_id_seq OWNED BY public.lit_publisher.publisher_id;
CREATE TABLE public.lit_release (
    release_id integer NOT NULL,
    document_fk bigint,
    release_level_fk bigint,
    release_service_fk bigint
);
CREATE TABLE public.lit_release_level2service (
    id integer NOT NULL,
    release_level_fk bigint,
    release_service_fk bigint
);
CREATE SEQUENCE public.lit_release_level2service_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.lit_release_level2service_id_seq OWNED BY public.lit_release_level2service.id;
CREATE SEQUENCE public.lit_release_release_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.lit_release_release_id_seq OWNED BY public.lit_release.release_id;
CREATE TABLE public.lit_sample_preview (
    document_id bigint NOT NULL,
    bis character varying(255),
    inventar_code character varying(255),
    deleted character varying(255),
    flaechenkuerzel character varying(255),
    old_inventar_code character varying(255),
    surname character varying(255),
    sammler character varying(255),
    sample_diary character varying(255),
    sample_object character varying(255),
    von_am character varying(255)
);
CREATE TABLE public.lit_sample_preview2 (
    document_id bigint NOT NULL,
    inventar_code character varying(255),
    deleted character varying(255),
    old_inventar_code character varying(255),
    surname character varying(255),
    sample_diary character varying(255),
    sample_object character varying(255)
);
CREATE TABLE public.lit_sample_preview3 (
    document_id bigint NOT NULL,
    sample_book character varying(255),
    sampling_action character varying(255),
    single_sample character varying(255),
    sub_sample character varying(255)
);
CREATE TABLE public.person (
    person_id integer NOT NULL,
    adress character varying(255),
    deleted boolean,
    email character varying(255),
    forename character varying(255),
    phone character varying(255),
    remark character varying(255),
    surname character varying(255),
    title character varying(255),
    versionfield bigint,
    person_type bigint
);
CREATE TABLE public.person_membership (
    membership_id bigint NOT NULL,
    deleted boolean,
    membership_end date,
    membership_function character varying,
    membership_start date,
    remark character varying,
    versionfield bigint,
    institute_fk bigint,
    person_fk bigint
);
CREATE SEQUENCE public.person_person_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.person_person_id_seq OWNED BY public.person.person_id;
CREATE TABLE public.tax_synonym (
    tax_synonym_id integer NOT NULL,
    deleted boolean,
    remark character varying(255),
    a_taxon_fk_taxon_id bigint,
    b_taxon_fk_taxon_id bigint,
    document_fk bigint,
    synonym_role bigint NOT NULL
);
CREATE SEQUENCE public.tax_synonym_tax_synonym_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.tax_synonym_tax_synonym_id_seq OWNED BY public.tax_synonym.tax_synonym_id;
CREATE TABLE public.tax_taxon (
    taxon_id integer NOT NULL,
    deleted boolean,
    display_string character varying(1000),
    name character varying(255) NOT NULL,
    official_remark character varying(255),
    pages character varying(1000),
    path_to_root character varying,
    remark character varying(255),
    tax_author_name character varying(255),
    tax_brackets boolean,
    name_addition character varying(255),
    tax_year integer,
    taxonomic_group boolean,
    valid boolean,
    versionfield bigint,
    parent_taxon_fk bigint,
    tax_rank_fk bigint,
    tax_document bigint
);
CREATE SEQUENCE public.tax_taxon_taxon_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.tax_taxon_taxon_id_seq OWNED BY public.tax_taxon.taxon_id;
CREATE TABLE public.taxon_path (
    path character varying(255),
    taxon_id bigint NOT NULL
);
CREATE TABLE public.usr_privilege (
    id integer NOT NULL,
    deleted boolean,
    rights character varying(1),
    value character varying(255),
    versionfield bigint,
    type_fk bigint,
    user_fk bigint
);
CREATE SEQUENCE public.usr_privilege_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.usr_privilege_id_seq OWNED BY public.usr_privilege.id;
CREATE TABLE public.usr_user (
    user_id integer NOT NULL,
    allowed_taxa character varying(255),
    deleted boolean,
    email character varying(255),
    forename character varying(255),
    institution character varying(255),
    is_super_admin boolean,
    password character varying(255),
    password_md5 character varying(255),
    settings character varying(255),
    surname character varying(255),
    username character varying(255),
    versionfield bigint,
    language_fk bigint
);
CREATE SEQUENCE public.usr_user_user_id_seq
    AS integer
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
ALTER SEQUENCE public.usr_user_user_id_seq OWNED BY public.usr_user.user_id;
CREATE SEQUENCE public.value_value_id_seq
    START WITH 1
    INCREMENT BY 1
    NO MINVALUE
    NO MAXVALUE
    CACHE 1;
CREATE TABLE report.gamasina_taxa_report (
    id bigint NOT NULL,
    autor character varying(255),
    klammer character varying(255),
    display_string character varying(255),
    familie character varying(255),
    gattung character varying(255),
    inode character varying(255),
    namenszusatz character varying(255),
    path_to_root character varying(255),
    bemerkungen character varying(255),
    art character varying(255),
    status character varying(255),
    untergattung character varying(255),
    subspezifisch character varying(255),
    tax_nr character varying(255),
    jahr character varying(255)
);
CREATE TABLE report.lit_document_authors_preview_matview (
    document_fk bigint NOT NULL,
    authors character varying(255),
    person_ids character varying(255)
);
CREATE TABLE report.literatur_report_automatview (
    document_id bigint NOT NULL,
    authors character varying(255),
    country character varying(255),
    country_fk character varying(255),
    district character varying(255),
    district_fk character varying(255),
    document_type character varying(255),
    document_type_fk character varying(255),
    inventar_code character varying(255),
    issue character varying(255),
    keywords character varying(255),
    pages character varying(255),
    parent_document character varying(255),
    person_ids character varying(255),
    title character varying(255),
    volume character varying(255),
    year character varying(255),
    taxon_fk bigint
);
CREATE TABLE report.literatur_with_data_automatview (
    document_id bigint NOT NULL,
    adult_m_probe character varying(255),
    adult_w_probe character varying(255),
    anzahl_probe character varying(255),
    biotoptyp character varying(255),
    country character varying(255),
    country_fk character varying(255),
    von_am character varying(255),
    bis character varying(255),
    district character varying(255),
    district_fk character varying(255),
    dominating_vegetation character varying(255),
    flaechenkuerzel character varying(255),
    von_am_date character varying(255),
    inventar_code character varying(255),
    juv_m_probe character varying(255),
    juv_probe character varying(255),
    juv_w_probe character varying(255),
    latitude character varying(255),
    longitude character varying(255),
    observation_area character varying(255),
    observation_site character varying(255),
    originalzitat_fundortbeschreibung character varying(255),
    pflanzensoziologische_vegetationseinheit character varying(255),
    remark character varying(255),
    sammelmethode character varying(255),
    sammler character varying(255),
    sammlerid character varying(255),
    bis_date character varying(255),
    taxon_id bigint
);
CREATE TABLE report.sampling_report_view_values_automatview (
    document_id bigint NOT NULL,
    adult_m_probe character varying(255),
    adult_m_sammlung character varying(255),
    adult_w_probe character varying(255),
    adult_w_sammlung character varying(255),
    anzahl_probe character varying(255),
    anzahl_sammlung character varying(255),
    biotoptyp character varying(255),
    inventar_code character varying(255),
    display_string character varying(255),
    collection_id character varying(255),
    country character varying(255),
    country_fk character varying(255),
    von_am character varying(255),
    bis character varying(255),
    district character varying(255),
    district_fk character varying(255),
    dominating_vegetation character varying(255),
    flaechenkuerzel character varying(255),
    von_am_date character varying(255),
    juv_m_probe character varying(255),
    juv_m_sammlung character varying(255),
    juv_probe character varying(255),
    juv_sammlung character varying(255),
    juv_w_probe character varying(255),
    juv_w_sammlung character varying(255),
    latitude character varying(255),
    longitude character varying(255),
    observation_area character varying(255),
    observation_site character varying(255),
    old_inventar_code character varying(255),
    originalzitat_fundortbeschreibung character varying(255),
    pflanzensoziologische_vegetationseinheit character varying(255),
    remark character varying(255),
    sammelmethode character varying(255),
    sammler character varying(255),
    sammlerid character varying(255),
    bis_date character varying(255),
    taxon_id bigint
);
CREATE TABLE report.tax_tree_with_synonyms_automatview (
    taxonid bigint NOT NULL,
    name character varying(255),
    sids character varying(255),
    tids character varying(255)
);
CREATE TABLE report.taxa2document_view (
    document_id bigint NOT NULL,
    taxa character varying(255)
);
CREATE TABLE selective_list.attribute (
    attribute_id bigint NOT NULL,
    name character varying(255)
);
CREATE TABLE selective_list.element (
    element_id bigint NOT NULL,
    value_summary character varying(255),
    list_fk bigint,
    parent_fk bigint
);
CREATE TABLE selective_list.list (
    list_id bigint NOT NULL,
    attribute_order character varying(255),
    comment character varying(255),
    is_hierarchical boolean,
    lastchange timestamp without time zone,
    name character varying(255)
);
CREATE TABLE selective_list.list2attribute (
    list_fk bigint NOT NULL,
    attribute_fk bigint NOT NULL
);
CREATE TABLE selective_list.value (
    value_id bigint NOT NULL,
    value character varying(255),
    attribute_fk bigint,
    element_fk bigint
);
ALTER TABLE ONLY public.lit_author ALTER COLUMN author_id SET DEFAULT nextval('public.lit_author_author_id_seq'::regclass);
ALTER TABLE ONLY public.lit_document ALTER COLUMN document_id SET DEFAULT nextval('public.lit_document_document_id_seq'::regclass);
ALTER TABLE ONLY public.lit_exemplar ALTER COLUMN exemplar_id SET DEFAULT nextval('public.lit_exemplar_exemplar_id_seq'::regclass);
ALTER TABLE ONLY public.lit_publisher ALTER COLUMN publisher_id SET DEFAULT nextval('public.lit_publisher_publisher_id_seq'::regclass);
ALTER TABLE ONLY public.lit_release ALTER COLUMN release_id SET DEFAULT nextval('public.lit_release_release_id_seq'::regclass);
ALTER TABLE ONLY public.lit_release_level2service ALTER COLUMN id SET DEFAULT nextval('public.lit_release_level2service_id_seq'::regclass);
ALTER TABLE ONLY public.person ALTER COLUMN person_id SET DEFAULT nextval('public.person_person_id_seq'::regclass);
ALTER TABLE ONLY public.tax_synonym ALTER COLUMN tax_synonym_id SET DEFAULT nextval('public.tax_synonym_tax_synonym_id_seq'::regclass);
ALTER TABLE ONLY public.tax_taxon ALTER COLUMN taxon_id SET DEFAULT nextval('public.tax_taxon_taxon_id_seq'::regclass);
ALTER TABLE ONLY public.usr_privilege ALTER COLUMN id SET DEFAULT nextval('public.usr_privilege_id_seq'::regclass);
ALTER TABLE ONLY public.usr_user ALTER COLUMN user_id SET DEFAULT nextval('public.usr_user_user_id_seq'::regclass);
ALTER TABLE ONLY logging.revision
    ADD CONSTRAINT revision_pkey PRIMARY KEY (revision_id);
ALTER TABLE ONLY observation."column"
    ADD CONSTRAINT column_pkey PRIMARY KEY (column_id);
ALTER TABLE ONLY observation.description_detail
    ADD CONSTRAINT description_detail_pkey PRIMARY KEY (description_detail_id);
ALTER TABLE ONLY observation.description
    ADD CONSTRAINT description_pkey PRIMARY KEY (description_id);
ALTER TABLE ONLY observation.observation2description
    ADD CONSTRAINT observation2description_pkey PRIMARY KEY (id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT observation_pkey PRIMARY KEY (observation_id);
ALTER TABLE ONLY observation.unit
    ADD CONSTRAINT unit_pkey PRIMARY KEY (unit_id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT unq_observation_0 UNIQUE (document_fk, taxon_fk, geographical_point_fk);
ALTER TABLE ONLY public.document_shipping
    ADD CONSTRAINT document_shipping_pkey PRIMARY KEY (shipping_id);
ALTER TABLE ONLY public.document_to_document
    ADD CONSTRAINT document_to_document_pkey PRIMARY KEY (id);
ALTER TABLE ONLY public.doi
    ADD CONSTRAINT doi_doi_key UNIQUE (doi);
ALTER TABLE ONLY public.doi
    ADD CONSTRAINT doi_pkey PRIMARY KEY (doi_id);
ALTER TABLE ONLY public.geographical_point
    ADD CONSTRAINT geographical_point_pkey PRIMARY KEY (geographical_point_id);
ALTER TABLE ONLY public.jpacsvcollection
    ADD CONSTRAINT jpacsvcollection_pkey PRIMARY KEY (id);
ALTER TABLE ONLY public.jpacsvliterature
    ADD CONSTRAINT jpacsvliterature_pkey PRIMARY KEY (id);
ALTER TABLE ONLY public.lit_author
    ADD CONSTRAINT lit_author_pkey PRIMARY KEY (author_id);
ALTER TABLE ONLY public.lit_collectionobject_preview2
    ADD CONSTRAINT lit_collectionobject_preview2_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.lit_collectionobject_preview
    ADD CONSTRAINT lit_collectionobject_preview_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.lit_document_assigned_taxa
    ADD CONSTRAINT lit_document_assigned_taxa_pkey PRIMARY KEY (document_fk);
ALTER TABLE ONLY public.lit_document_exemplars_preview
    ADD CONSTRAINT lit_document_exemplars_preview_pkey PRIMARY KEY (document_fk);
ALTER TABLE ONLY public.lit_document_inventar_code_preview
    ADD CONSTRAINT lit_document_inventar_code_preview_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT lit_document_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.lit_document_samples_preview
    ADD CONSTRAINT lit_document_samples_preview_pkey PRIMARY KEY (document_fk);
ALTER TABLE ONLY public.lit_exemplar
    ADD CONSTRAINT lit_exemplar_pkey PRIMARY KEY (exemplar_id);
ALTER TABLE ONLY public.lit_publisher
    ADD CONSTRAINT lit_publisher_pkey PRIMARY KEY (publisher_id);
ALTER TABLE ONLY public.lit_release_level2service
    ADD CONSTRAINT lit_release_level2service_pkey PRIMARY KEY (id);
ALTER TABLE ONLY public.lit_release
    ADD CONSTRAINT lit_release_pkey PRIMARY KEY (release_id);
ALTER TABLE ONLY public.lit_sample_preview2
    ADD CONSTRAINT lit_sample_preview2_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.lit_sample_preview3
    ADD CONSTRAINT lit_sample_preview3_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.lit_sample_preview
    ADD CONSTRAINT lit_sample_preview_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY public.person_membership
    ADD CONSTRAINT person_membership_pkey PRIMARY KEY (membership_id);
ALTER TABLE ONLY public.person
    ADD CONSTRAINT person_pkey PRIMARY KEY (person_id);
ALTER TABLE ONLY public.tax_synonym
    ADD CONSTRAINT tax_synonym_pkey PRIMARY KEY (tax_synonym_id);
ALTER TABLE ONLY public.tax_taxon
    ADD CONSTRAINT tax_taxon_pkey PRIMARY KEY (taxon_id);
ALTER TABLE ONLY public.document_to_document
    ADD CONSTRAINT unq_document_to_document_0 UNIQUE (document_1, document_2);
ALTER TABLE ONLY public.usr_privilege
    ADD CONSTRAINT usr_privilege_pkey PRIMARY KEY (id);
ALTER TABLE ONLY public.usr_user
    ADD CONSTRAINT usr_user_pkey PRIMARY KEY (user_id);
ALTER TABLE ONLY report.gamasina_taxa_report
    ADD CONSTRAINT gamasina_taxa_report_pkey PRIMARY KEY (id);
ALTER TABLE ONLY report.lit_document_authors_preview_matview
    ADD CONSTRAINT lit_document_authors_preview_matview_pkey PRIMARY KEY (document_fk);
ALTER TABLE ONLY report.literatur_report_automatview
    ADD CONSTRAINT literatur_report_automatview_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY report.literatur_with_data_automatview
    ADD CONSTRAINT literatur_with_data_automatview_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY report.sampling_report_view_values_automatview
    ADD CONSTRAINT sampling_report_view_values_automatview_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY report.tax_tree_with_synonyms_automatview
    ADD CONSTRAINT tax_tree_with_synonyms_automatview_pkey PRIMARY KEY (taxonid);
ALTER TABLE ONLY report.taxa2document_view
    ADD CONSTRAINT taxa2document_view_pkey PRIMARY KEY (document_id);
ALTER TABLE ONLY selective_list.attribute
    ADD CONSTRAINT attribute_pkey PRIMARY KEY (attribute_id);
ALTER TABLE ONLY selective_list.element
    ADD CONSTRAINT element_pkey PRIMARY KEY (element_id);
ALTER TABLE ONLY selective_list.list2attribute
    ADD CONSTRAINT list2attribute_pkey PRIMARY KEY (list_fk, attribute_fk);
ALTER TABLE ONLY selective_list.list
    ADD CONSTRAINT list_pkey PRIMARY KEY (list_id);
ALTER TABLE ONLY selective_list.value
    ADD CONSTRAINT value_pkey PRIMARY KEY (value_id);
ALTER TABLE ONLY observation."column"
    ADD CONSTRAINT fk_column_column_group FOREIGN KEY (column_group) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation."column"
    ADD CONSTRAINT fk_column_data_type_fk FOREIGN KEY (data_type_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation."column"
    ADD CONSTRAINT fk_column_hierarchical_level_fk FOREIGN KEY (hierarchical_level_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation."column"
    ADD CONSTRAINT fk_column_list_fk FOREIGN KEY (list_fk) REFERENCES selective_list.list(list_id);
ALTER TABLE ONLY observation."column"
    ADD CONSTRAINT fk_column_unit_fk FOREIGN KEY (unit_fk) REFERENCES observation.unit(unit_id);
ALTER TABLE ONLY observation.description
    ADD CONSTRAINT fk_description_description_type_fk FOREIGN KEY (description_type_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation.description_detail
    ADD CONSTRAINT fk_description_detail_column_fk FOREIGN KEY (column_fk) REFERENCES observation."column"(column_id);
ALTER TABLE ONLY observation.description_detail
    ADD CONSTRAINT fk_description_detail_description_fk FOREIGN KEY (description_fk) REFERENCES observation.description(description_id);
ALTER TABLE ONLY observation.description_detail
    ADD CONSTRAINT fk_description_detail_list_element_fk FOREIGN KEY (list_element_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation.description_detail
    ADD CONSTRAINT fk_description_detail_measurement_method_fk FOREIGN KEY (measurement_method_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation.description_detail
    ADD CONSTRAINT fk_description_detail_unit_fk FOREIGN KEY (unit_fk) REFERENCES observation.unit(unit_id);
ALTER TABLE ONLY observation.observation2description
    ADD CONSTRAINT fk_observation2description_description_fk FOREIGN KEY (description_fk) REFERENCES observation.description(description_id);
ALTER TABLE ONLY observation.observation2description
    ADD CONSTRAINT fk_observation2description_observation_fk FOREIGN KEY (observation_fk) REFERENCES observation.observation(observation_id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT fk_observation_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT fk_observation_geographical_point_fk FOREIGN KEY (geographical_point_fk) REFERENCES public.geographical_point(geographical_point_id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT fk_observation_observation_type_fk FOREIGN KEY (observation_type_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT fk_observation_sample_fk FOREIGN KEY (sample_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY observation.observation
    ADD CONSTRAINT fk_observation_taxon_fk FOREIGN KEY (taxon_fk) REFERENCES public.tax_taxon(taxon_id);
ALTER TABLE ONLY observation.unit
    ADD CONSTRAINT fk_unit_base_unit_fk FOREIGN KEY (base_unit_fk) REFERENCES observation.unit(unit_id);
ALTER TABLE ONLY public.document_shipping
    ADD CONSTRAINT fk_document_shipping_document_fk_document_id FOREIGN KEY (document_fk_document_id) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.document_shipping
    ADD CONSTRAINT fk_document_shipping_person_fk_person_id FOREIGN KEY (person_fk_person_id) REFERENCES public.person(person_id);
ALTER TABLE ONLY public.document_to_document
    ADD CONSTRAINT fk_document_to_document_document_1 FOREIGN KEY (document_1) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.document_to_document
    ADD CONSTRAINT fk_document_to_document_document_2 FOREIGN KEY (document_2) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.document_to_document
    ADD CONSTRAINT fk_document_to_document_join_type FOREIGN KEY (join_type) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.doi
    ADD CONSTRAINT fk_doi_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.doi
    ADD CONSTRAINT fk_doi_provider_fk FOREIGN KEY (provider_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.geographical_point
    ADD CONSTRAINT fk_geographical_point_country_fk FOREIGN KEY (country_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.geographical_point
    ADD CONSTRAINT fk_geographical_point_district_fk FOREIGN KEY (district_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.geographical_point_fassade
    ADD CONSTRAINT fk_geographical_point_fassade_country_fk FOREIGN KEY (country_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.geographical_point_fassade
    ADD CONSTRAINT fk_geographical_point_fassade_district_fk FOREIGN KEY (district_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.geographical_point_fassade
    ADD CONSTRAINT fk_geographical_point_fassade_geographical_point_id FOREIGN KEY (geographical_point_id) REFERENCES public.geographical_point(geographical_point_id);
ALTER TABLE ONLY public.geographical_point_fassade
    ADD CONSTRAINT fk_geographical_point_fassade_type_fk FOREIGN KEY (type_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.geographical_point
    ADD CONSTRAINT fk_geographical_point_parent_fk FOREIGN KEY (parent_fk) REFERENCES public.geographical_point(geographical_point_id);
ALTER TABLE ONLY public.geographical_point
    ADD CONSTRAINT fk_geographical_point_type_fk FOREIGN KEY (type_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.jpacsvcollection
    ADD CONSTRAINT fk_jpacsvcollection_description_fk_description_id FOREIGN KEY (description_fk_description_id) REFERENCES observation.description(description_id);
ALTER TABLE ONLY public.jpacsvcollection
    ADD CONSTRAINT fk_jpacsvcollection_lit_fk_id FOREIGN KEY (lit_fk_id) REFERENCES public.jpacsvliterature(id);
ALTER TABLE ONLY public.jpacsvcollection
    ADD CONSTRAINT fk_jpacsvcollection_user_fk_user_id FOREIGN KEY (user_fk_user_id) REFERENCES public.usr_user(user_id);
ALTER TABLE ONLY public.jpacsvliterature
    ADD CONSTRAINT fk_jpacsvliterature_description_fk_description_id FOREIGN KEY (description_fk_description_id) REFERENCES observation.description(description_id);
ALTER TABLE ONLY public.jpacsvliterature
    ADD CONSTRAINT fk_jpacsvliterature_user_fk_user_id FOREIGN KEY (user_fk_user_id) REFERENCES public.usr_user(user_id);
ALTER TABLE ONLY public.lit_author
    ADD CONSTRAINT fk_lit_author_author_role_fk FOREIGN KEY (author_role_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_author
    ADD CONSTRAINT fk_lit_author_document_fk_document_id FOREIGN KEY (document_fk_document_id) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_author
    ADD CONSTRAINT fk_lit_author_person_fk_person_id FOREIGN KEY (person_fk_person_id) REFERENCES public.person(person_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_aquisition_type FOREIGN KEY (aquisition_type) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_document_assigned_taxa
    ADD CONSTRAINT fk_lit_document_assigned_taxa_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_document_authors_preview
    ADD CONSTRAINT fk_lit_document_authors_preview_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_barcode_type FOREIGN KEY (barcode_type) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_document_type FOREIGN KEY (document_type) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_document_exemplars_preview
    ADD CONSTRAINT fk_lit_document_exemplars_preview_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_document_inventar_code_preview
    ADD CONSTRAINT fk_lit_document_inventar_code_preview_document_id FOREIGN KEY (document_id) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_language_fk FOREIGN KEY (language_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_parent_document_fk_document_id FOREIGN KEY (parent_document_fk_document_id) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_publisher_fk_publisher_id FOREIGN KEY (publisher_fk_publisher_id) REFERENCES public.lit_publisher(publisher_id);
ALTER TABLE ONLY public.lit_document_samples_preview
    ADD CONSTRAINT fk_lit_document_samples_preview_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_document
    ADD CONSTRAINT fk_lit_document_taxon_for_scope FOREIGN KEY (taxon_for_scope) REFERENCES public.tax_taxon(taxon_id);
ALTER TABLE ONLY public.lit_exemplar
    ADD CONSTRAINT fk_lit_exemplar_contact_person_fk FOREIGN KEY (contact_person_fk) REFERENCES public.person(person_id);
ALTER TABLE ONLY public.lit_exemplar
    ADD CONSTRAINT fk_lit_exemplar_document_fk_document_id FOREIGN KEY (document_fk_document_id) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_exemplar
    ADD CONSTRAINT fk_lit_exemplar_language_fk FOREIGN KEY (language_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_publisher
    ADD CONSTRAINT fk_lit_publisher_country_fk FOREIGN KEY (country_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_release
    ADD CONSTRAINT fk_lit_release_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.lit_release_level2service
    ADD CONSTRAINT fk_lit_release_level2service_release_level_fk FOREIGN KEY (release_level_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_release_level2service
    ADD CONSTRAINT fk_lit_release_level2service_release_service_fk FOREIGN KEY (release_service_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_release
    ADD CONSTRAINT fk_lit_release_release_level_fk FOREIGN KEY (release_level_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.lit_release
    ADD CONSTRAINT fk_lit_release_release_service_fk FOREIGN KEY (release_service_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.person_membership
    ADD CONSTRAINT fk_person_membership_institute_fk FOREIGN KEY (institute_fk) REFERENCES public.person(person_id);
ALTER TABLE ONLY public.person_membership
    ADD CONSTRAINT fk_person_membership_person_fk FOREIGN KEY (person_fk) REFERENCES public.person(person_id);
ALTER TABLE ONLY public.person
    ADD CONSTRAINT fk_person_person_type FOREIGN KEY (person_type) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.tax_synonym
    ADD CONSTRAINT fk_tax_synonym_a_taxon_fk_taxon_id FOREIGN KEY (a_taxon_fk_taxon_id) REFERENCES public.tax_taxon(taxon_id);
ALTER TABLE ONLY public.tax_synonym
    ADD CONSTRAINT fk_tax_synonym_b_taxon_fk_taxon_id FOREIGN KEY (b_taxon_fk_taxon_id) REFERENCES public.tax_taxon(taxon_id);
ALTER TABLE ONLY public.tax_synonym
    ADD CONSTRAINT fk_tax_synonym_document_fk FOREIGN KEY (document_fk) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.tax_synonym
    ADD CONSTRAINT fk_tax_synonym_synonym_role FOREIGN KEY (synonym_role) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.tax_taxon
    ADD CONSTRAINT fk_tax_taxon_parent_taxon_fk FOREIGN KEY (parent_taxon_fk) REFERENCES public.tax_taxon(taxon_id);
ALTER TABLE ONLY public.tax_taxon
    ADD CONSTRAINT fk_tax_taxon_tax_document FOREIGN KEY (tax_document) REFERENCES public.lit_document(document_id);
ALTER TABLE ONLY public.tax_taxon
    ADD CONSTRAINT fk_tax_taxon_tax_rank_fk FOREIGN KEY (tax_rank_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.taxon_path
    ADD CONSTRAINT fk_taxon_path_taxon_id FOREIGN KEY (taxon_id) REFERENCES public.tax_taxon(taxon_id);
ALTER TABLE ONLY public.usr_privilege
    ADD CONSTRAINT fk_usr_privilege_type_fk FOREIGN KEY (type_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY public.usr_privilege
    ADD CONSTRAINT fk_usr_privilege_user_fk FOREIGN KEY (user_fk) REFERENCES public.usr_user(user_id);
ALTER TABLE ONLY public.usr_user
    ADD CONSTRAINT fk_usr_user_language_fk FOREIGN KEY (language_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY report.literatur_report_automatview
    ADD CONSTRAINT fk_literatur_report_automatview_document_id FOREIGN KEY (document_id) REFERENCES report.taxa2document_view(document_id);
ALTER TABLE ONLY report.literatur_report_automatview
    ADD CONSTRAINT fk_literatur_report_automatview_taxon_fk FOREIGN KEY (taxon_fk) REFERENCES report.tax_tree_with_synonyms_automatview(taxonid);
ALTER TABLE ONLY report.literatur_with_data_automatview
    ADD CONSTRAINT fk_literatur_with_data_automatview_document_id FOREIGN KEY (document_id) REFERENCES report.lit_document_authors_preview_matview(document_fk);
ALTER TABLE ONLY report.literatur_with_data_automatview
    ADD CONSTRAINT fk_literatur_with_data_automatview_taxon_id FOREIGN KEY (taxon_id) REFERENCES report.tax_tree_with_synonyms_automatview(taxonid);
ALTER TABLE ONLY report.sampling_report_view_values_automatview
    ADD CONSTRAINT fk_sampling_report_view_values_automatview_taxon_id FOREIGN KEY (taxon_id) REFERENCES report.tax_tree_with_synonyms_automatview(taxonid);
ALTER TABLE ONLY selective_list.element
    ADD CONSTRAINT fk_element_list_fk FOREIGN KEY (list_fk) REFERENCES selective_list.list(list_id);
ALTER TABLE ONLY selective_list.element
    ADD CONSTRAINT fk_element_parent_fk FOREIGN KEY (parent_fk) REFERENCES selective_list.element(element_id);
ALTER TABLE ONLY selective_list.list2attribute
    ADD CONSTRAINT fk_list2attribute_attribute_fk FOREIGN KEY (attribute_fk) REFERENCES selective_list.attribute(attribute_id);
ALTER TABLE ONLY selective_list.list2attribute
    ADD CONSTRAINT fk_list2attribute_list_fk FOREIGN KEY (list_fk) REFERENCES selective_list.list(list_id);
ALTER TABLE ONLY selective_list.value
    ADD CONSTRAINT fk_value_attribute_fk FOREIGN KEY (attribute_fk) REFERENCES selective_list.attribute(attribute_id);
ALTER TABLE ONLY selective_list.value
    ADD CONSTRAINT fk_value_element_fk FOREIGN KEY (element_fk) REFERENCES selective_list.element(element_id);
